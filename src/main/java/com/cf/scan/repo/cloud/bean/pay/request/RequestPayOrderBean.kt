/*
 * Order request body extending RequestBaseBean with nested AliReq and WxReq parts, coupon ids and
 * OrderParams.
 */
package com.cf.scan.repo.cloud.bean.pay.request

import com.cf.scan.repo.cloud.bean.RequestBaseBean

import com.google.gson.annotations.SerializedName

/**
 * All properties default to null; orderParams maps to the key order_args.
 */
class RequestPayOrderBean : RequestBaseBean() {

    /**
     * ali_req
     */
    @SerializedName("ali_req")
    var aliReq: AliReq? = null

    /**
     * wx_req
     */
    @SerializedName("wx_req")
    var wxReq: WxReq? = null

    /**
     * coupon_ids
     */
    @SerializedName("coupon_ids")
    var couponIds: List<String>? = null

    /**
     * order_args
     */
    @SerializedName("order_args")
    var orderParams: OrderParams? = null
}
