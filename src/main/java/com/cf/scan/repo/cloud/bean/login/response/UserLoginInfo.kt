/*
 * User profile inside a login response: tourist and new-user flags as Int, nickname, avatar,
 * nested QQ, WeChat and mobile bindings, invite state and register time.
 */
package com.cf.scan.repo.cloud.bean.login.response

import com.google.gson.annotations.SerializedName

class UserLoginInfo {
    @SerializedName("is_tourist")
    var isTourist: Int = 0

    @SerializedName("is_new_user")
    var isNewUser: Int = 0

    @SerializedName("nick")
    var nick: String? = null

    @SerializedName("avatar")
    var avatar: String? = null

    @SerializedName("qq")
    var qq: Qq? = null

    @SerializedName("wechat")
    var wechat: Wechat? = null

    @SerializedName("mobile")
    var mobile: Mobile? = null

    /**
     * A nullable Boolean, so a missing key stays null rather than false.
     */
    @SerializedName("is_invited")
    var isInvited: Boolean? = null

    @SerializedName("register_time")
    var registerTime: String? = null
}
