/*
 * Payment parameters returned with an order: nonce, timestamp, partner, prepay and app ids, sign
 * type and sign, each bound to its JSON key.
 */
package com.cf.scan.repo.cloud.bean.pay.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable String defaulting to null, timestamp included.
 */
class WxResp {
    /**
     * noncestr
     */
    @SerializedName("noncestr")
    var nonceStr: String? = null

    /**
     * timestamp
     */
    @SerializedName("timestamp")
    var timestamp: String? = null

    /**
     * partnerid
     */
    @SerializedName("partnerid")
    var partnerId: String? = null

    /**
     * prepayid
     */
    @SerializedName("prepayid")
    var prepayId: String? = null

    /**
     * appid
     */
    @SerializedName("appid")
    var appId: String? = null

    /**
     * sign_type
     */
    @SerializedName("sign_type")
    var signType: String? = null

    /**
     * sign
     */
    @SerializedName("sign")
    var sign: String? = null
}
