/*
 * Base for response bodies, holding the "resp_common" envelope that the server returns.
 */
package com.cf.scan.repo.cloud.bean

import com.google.gson.annotations.SerializedName

open class ResponseBaseBean {

    @SerializedName("resp_common")
    var respCommon: RespCommonBean? = null

    class RespCommonBean {
        @SerializedName("echo_token")
        var echoToken: String? = null

        @SerializedName("msg")
        var msg: String? = null

        @SerializedName("request_id")
        var requestId: String? = null

        @SerializedName("ret")
        var ret: Int = 0

        @SerializedName("retry_ms")
        var retryMS: String? = null
    }
}
