/*
 * On click, starts TalroTorActivity from the fragment's host activity, which throws if the
 * fragment is detached, then reports event 1, 42, 0.
 */
package app.tabscan.hot

import android.view.View
import app.stats.MainEvent
import com.cf.scan.modules.talrotor.TalroTorActivity
import com.cf.scan.modules.tabscan.hot.HotFragment

class HotTalroTorClickListener(private val fragment: HotFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        TalroTorActivity.startActivity(fragment.requireActivity())
        MainEvent.reportMainTab(1, 42, 0)
    }
}
