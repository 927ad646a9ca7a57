/*
 * Item callback for accepted-card lists keyed on nickname plus avatar. Because contents repeat the
 * identity test, a matched row never counts as changed.
 */
package app.scan.ui.diffcallbacks

import androidx.recyclerview.widget.DiffUtil
import com.cf.scan.repo.cloud.bean.invite.response.SentVipData

/**
 * Diffs users who accepted a present VIP card by nickname and avatar.
 */
class DocItemDiffCallback : DiffUtil.ItemCallback<SentVipData.AcceptVipUser>() {
    override fun areItemsTheSame(oldItem: SentVipData.AcceptVipUser, newItem: SentVipData.AcceptVipUser): Boolean =
        oldItem.nickname == newItem.nickname && oldItem.avatar == newItem.avatar

    override fun areContentsTheSame(oldItem: SentVipData.AcceptVipUser, newItem: SentVipData.AcceptVipUser): Boolean =
        areItemsTheSame(oldItem, newItem)
}
