/*
 * Response body holding the list of coupon entries and an extra-info string, on top of the shared
 * response base.
 */
package com.cf.scan.repo.cloud.bean.coupon.response

import com.cf.scan.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

data class CouponResponseBean(
    //优惠券信息
    @SerializedName("coupons")
    var coupons:List<CouponItem>,
    //返回的其它信息
    @SerializedName("extra_info")
    var extraInfo:String
):ResponseBaseBean()
