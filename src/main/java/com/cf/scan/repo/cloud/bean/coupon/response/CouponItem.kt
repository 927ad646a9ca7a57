/*
 * One coupon entry inside a coupon response, mapped by Gson from snake_case JSON keys.
 */
package com.cf.scan.repo.cloud.bean.coupon.response

import com.google.gson.annotations.SerializedName

/**
 * Fields are non-null Kotlin types, but Gson fills them reflectively, so a missing key can still
 * leave null.
 */
data class CouponItem(
    //coupon_template_id
    @SerializedName("coupon_template_id")
    var couponTemplateId:String,
    //优惠券的描述
    @SerializedName("desc")
    var desc:String,
    //优惠券类型
    @SerializedName("type")
    var type:Int,
    //优惠的金额
    @SerializedName("reduce_price")
    var reducePrice:Int,
    //优惠券的其它信息
    @SerializedName("extra_info")
    var extraInfo:String
)
