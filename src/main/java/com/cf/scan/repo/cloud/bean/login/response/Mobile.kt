/*
 * Phone details in a login response; isVerified is an Int that stays 0 when is_verified is
 * missing.
 */
package com.cf.scan.repo.cloud.bean.login.response

import com.google.gson.annotations.SerializedName

class Mobile {
    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("is_verified")
    var isVerified: Int = 0

    @SerializedName("masked_mobile")
    var maskedMobile: String? = null
}
