/*
 * Item callback for invited-user lists. Rows match on nickname plus avatar, so two users sharing
 * both count as one row. A content change is reported only when vipDays differs.
 */
package app.scan.ui.diffcallbacks

import androidx.recyclerview.widget.DiffUtil
import com.cf.scan.repo.cloud.bean.invite.response.FreeVipData

/**
 * Diffs invited users: same nickname and avatar is the same row; the VIP days decide the content.
 */
class DocEntryDiffCallback : DiffUtil.ItemCallback<FreeVipData.InvitedUser>() {
    override fun areItemsTheSame(oldItem: FreeVipData.InvitedUser, newItem: FreeVipData.InvitedUser): Boolean =
        oldItem.nickname == newItem.nickname && oldItem.avatar == newItem.avatar

    override fun areContentsTheSame(oldItem: FreeVipData.InvitedUser, newItem: FreeVipData.InvitedUser): Boolean =
        areItemsTheSame(oldItem, newItem) && oldItem.vipDays == newItem.vipDays
}
