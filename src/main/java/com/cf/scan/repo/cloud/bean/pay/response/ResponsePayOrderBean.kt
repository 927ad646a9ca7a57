/*
 * Order response extending ResponseBaseBean: an order id, a nested WxResp, pay time, price and
 * order info.
 */
package com.cf.scan.repo.cloud.bean.pay.response

import com.cf.scan.repo.cloud.bean.ResponseBaseBean

import com.google.gson.annotations.SerializedName

class ResponsePayOrderBean : ResponseBaseBean() {

    /**
     * Starts as an empty string, like payTime and price at 0, so values absent from the JSON keep
     * these defaults.
     */
    @SerializedName("order_id")
    var orderId = ""

    /**
     * wx_resp
     */
    @SerializedName("wx_resp")
    var wxResp: WxResp? = null

    /**
     * pay_time
     */
    @SerializedName("pay_time")
    var payTime: Int? = 0

    /**
     * price
     */
    @SerializedName("price")
    var price: Int? = 0

    /**
     * order_info
     */
    @SerializedName("order_info")
    var orderInfo: String? = null

}
