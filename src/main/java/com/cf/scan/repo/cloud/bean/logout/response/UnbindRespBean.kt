/*
 * Unbind response that adds an optional user login record to the shared response base.
 */
package com.cf.scan.repo.cloud.bean.logout.response

import com.cf.scan.repo.cloud.bean.ResponseBaseBean
import com.cf.scan.repo.cloud.bean.login.response.UserLoginInfo
import com.google.gson.annotations.SerializedName

class UnbindRespBean : ResponseBaseBean() {
    /**
     * Stays null when the JSON has no user_info field.
     */
    @SerializedName("user_info")
    var userInfo: UserLoginInfo? = null
}
