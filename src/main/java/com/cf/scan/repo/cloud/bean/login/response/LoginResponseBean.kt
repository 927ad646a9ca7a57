/*
 * Login response: Gson fills uid, token and payload text, plus nested user info and attributes,
 * and leaves each one null when its key is absent.
 */
package com.cf.scan.repo.cloud.bean.login.response

import com.cf.scan.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

class LoginResponseBean : ResponseBaseBean() {

    @SerializedName("uid")
    var uid: String? = null

    @SerializedName("token")
    var token: String? = null

    @SerializedName("payload_return")
    var payloadReturn: String? = null

    @SerializedName("user_info")
    var userInfo: UserLoginInfo? = null

    @SerializedName("user_attrs")
    var userAttrs: UserAttrs? = null
}
