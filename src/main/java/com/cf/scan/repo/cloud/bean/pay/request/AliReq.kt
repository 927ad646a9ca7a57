/*
 * Holds one trade type, which Gson names trade_type in JSON.
 */
package com.cf.scan.repo.cloud.bean.pay.request

import com.google.gson.annotations.SerializedName

class AliReq {

    @SerializedName("trade_type")
    var tradeType: String? = null
}
