/*
 * On click, starts TalroTorActivity from the fragment's host activity, which throws if the
 * fragment is detached, then reports event codes 1, 6, 0.
 */
package app.tabscan.learn

import android.view.View
import app.stats.MainEvent
import com.cf.scan.modules.talrotor.TalroTorActivity
import com.cf.scan.modules.tabscan.learn.LearnFragment

class LearnTalroTorClickListener(private val fragment: LearnFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        TalroTorActivity.startActivity(fragment.requireActivity())
        MainEvent.reportMainTab(1, 6, 0)
    }
}
