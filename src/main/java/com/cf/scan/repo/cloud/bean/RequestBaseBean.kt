/*
 * Base for request bodies: each subclass is sent with a "common" JSON object that holds the
 * client, device and session fields.
 */
package com.cf.scan.repo.cloud.bean

import com.google.gson.annotations.SerializedName

open class RequestBaseBean {

    @SerializedName("common")
    var common: CommonBean = CommonBean()

    class CommonBean {
        @SerializedName("client_cn")
        var clientCN: String? = null

        @SerializedName("version")
        var clientVer: String? = null

        @SerializedName("device_id")
        var deviceId: String? = null

        @SerializedName("platform")
        var platform: String? = null

        @SerializedName("token")
        var token: String? = null

        @SerializedName("uid")
        var uid: String? = null
    }
}
