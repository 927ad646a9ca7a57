/*
 * Holds an invite summary response: Gson fills the invite count, the total VIP days and a list of
 * invited users from their JSON keys.
 */
package com.cf.scan.repo.cloud.bean.invite.response

import com.cf.scan.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

class FreeVipData : ResponseBaseBean() {
    @SerializedName("invite_numbers")
    var totalInvited: Int = 0

    @SerializedName("total_vip_days")
    var totalVipDays: Int = 0

    @SerializedName("list")
    var invitedUsers: List<InvitedUser>? = null

    /**
     * One entry in that list; vipDays stays 0 when vip_days is absent.
     */
    class InvitedUser() {
        // 用户头像
        @SerializedName("avatar")
        var avatar: String? = null

        // 用户昵称
        @SerializedName("nick")
        var nickname: String? = null
        // 增加的vip天数
        @SerializedName("vip_days")
        var vipDays = 0
    }
}
