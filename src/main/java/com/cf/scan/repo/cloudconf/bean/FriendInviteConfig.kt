/*
 * Invite reward rule: how many invited friends are needed and how many VIP days are awarded.
 */
package com.cf.scan.repo.cloudconf.bean

import com.google.gson.annotations.SerializedName

data class FriendInviteConfig(
    // 说明: 好友转赠活动条件，好友数量
    @SerializedName("friend_invited_num")
    val friendInvitedNum : Int,

    // 说明: 好友转赠活动条件，赠送VIP天数
    @SerializedName("award_vip_days")
    val awardVipDays :Int
)
