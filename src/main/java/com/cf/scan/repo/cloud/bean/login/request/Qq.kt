/*
 * Holds the QQ access token sent under the qq key.
 */
package com.cf.scan.repo.cloud.bean.login.request

import com.google.gson.annotations.SerializedName

class Qq {

    @SerializedName("access_token")
    var accessToken: String? = null
}
