/*
 * Phone credential for login: the number, a type string and a code, each nullable.
 */
package com.cf.scan.repo.cloud.bean.login.request

import com.google.gson.annotations.SerializedName

class Mobile {
    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("type")
    var type: String? = null

    @SerializedName("code")
    var code: String? = null
}
