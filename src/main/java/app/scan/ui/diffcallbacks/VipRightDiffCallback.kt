/*
 * Matches rows by title alone, then compares contents using VipRightInfoBean's own equals. Two
 * rights with the same title are treated as one row.
 */
package app.scan.ui.diffcallbacks

import androidx.recyclerview.widget.DiffUtil
import com.cf.scan.repo.cloudconf.bean.VipRightInfoBean

/**
 * Diffs VIP rights rows: the title names the right; icon and subtitle are its content.
 */
class VipRightDiffCallback : DiffUtil.ItemCallback<VipRightInfoBean>() {
    override fun areItemsTheSame(oldItem: VipRightInfoBean, newItem: VipRightInfoBean): Boolean =
        oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: VipRightInfoBean, newItem: VipRightInfoBean): Boolean =
        oldItem == newItem
}
