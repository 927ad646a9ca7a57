/*
 * Login request body: a numeric loginType plus nullable qq, wx and mobile credential objects,
 * which Gson leaves out when they are null.
 */
package com.cf.scan.repo.cloud.bean.login.request

import com.cf.scan.repo.cloud.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

class LoginRequestBean : RequestBaseBean() {

    @SerializedName("login_type")
    var loginType = 0

    @SerializedName("qq")
    var qq: Qq? = null

    @SerializedName("wx")
    var wx: Wx? = null

    @SerializedName("mobile")
    var mobile: Mobile? = null
}
