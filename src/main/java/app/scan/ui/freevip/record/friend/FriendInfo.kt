/*
 * Copies the invited user's avatar, nickname and VIP days once at construction. Later changes to
 * the InvitedUser do not reach this row object.
 */
package app.scan.ui.freevip.record.friend

import app.scan.ui.freevip.record.avatar.FriendAvatar
import com.cf.scan.repo.cloud.bean.invite.response.FreeVipData

/**
 * One row of the invite record list (binding variable `friend`): the invited user's avatar,
 * nickname and VIP days.
 */
class FriendInfo(invitee: FreeVipData.InvitedUser) {
    @JvmField
    val avatar: FriendAvatar = FriendAvatar(invitee.avatar)

    @JvmField
    val name: String? = invitee.nickname

    @JvmField
    val vipDays: Int = invitee.vipDays
}
