/*
 * Holds the WeChat authorization code sent under the wx key.
 */
package com.cf.scan.repo.cloud.bean.login.request

import com.google.gson.annotations.SerializedName

class Wx {
    @SerializedName("authorization_code")
    var authorizationCode: String? = null
}
