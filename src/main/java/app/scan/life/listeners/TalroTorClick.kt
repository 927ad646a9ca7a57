package app.scan.life.listeners

import android.view.View
import app.stats.MainEvent
import com.cf.scan.modules.talrotor.TalroTorActivity
import com.cf.scan.modules.tabscan.life.LifeFragment

/**
 * Opens document conversion from the life tab; reports the same event as WorkTalroTorClick.
 */
class TalroTorClick(private val fragment: LifeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {

        // requireActivity throws IllegalStateException if the fragment is detached, so the event
        // below is not reported then.
        fragment.requireActivity().run { TalroTorActivity.startActivity(this) }
        MainEvent.reportMainTab(1, 6, 0)
    }
}
