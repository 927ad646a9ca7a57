/*
 * Gson request body asking the server to receive one coupon, chosen by its template id.
 */
package com.cf.scan.repo.cloud.bean.coupon.request

import com.cf.scan.repo.cloud.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

data class ReceiveCouponRequestBean(
    @SerializedName("coupon_template_id")
    val couponTemplateId:String
):RequestBaseBean()
