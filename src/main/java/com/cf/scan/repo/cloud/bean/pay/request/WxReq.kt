/*
 * Holds one trade type, named trade_type in JSON by Gson.
 */
package com.cf.scan.repo.cloud.bean.pay.request

import com.google.gson.annotations.SerializedName

class WxReq {
    @SerializedName("trade_type")
    var tradeType: String? = null
}
