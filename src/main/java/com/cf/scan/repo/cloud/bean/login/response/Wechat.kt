/*
 * WeChat avatar and nickname returned inside the login user info.
 */
package com.cf.scan.repo.cloud.bean.login.response

import com.google.gson.annotations.SerializedName

class Wechat {
    @SerializedName("avatar")
    var avatar: String? = null

    @SerializedName("nick")
    var nick: String? = null
}
