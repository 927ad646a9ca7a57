package app.scan.work.listeners

import android.view.View
import app.stats.MainEvent
import com.cf.scan.modules.talrotor.TalroTorActivity
import com.cf.scan.modules.tabscan.work.WorkFragment

class WorkTalroTorClick(private val fragment: WorkFragment) : View.OnClickListener {

    override fun onClick(v: View?) {

        // requireActivity throws IllegalStateException if the fragment is detached; the event is
        // shared with TalroTorClick.
        fragment.requireActivity().run { TalroTorActivity.startActivity(this) }
        MainEvent.reportMainTab(1, 6, 0)
    }
}
