package app.scan.work.listeners

import android.view.View
import app.stats.MainEvent
import com.cf.scan.modules.tabscan.work.WorkFragment

/**
 * On click, calls WorkFragment.launchPhotoGraph with no picture mode argument, then reports
 * main-tab event code 27.
 */
class WorkTakePhotoClick(private val fragment: WorkFragment) : View.OnClickListener {

    override fun onClick(v: View?) {

        fragment.launchPhotoGraph()
        MainEvent.reportMainTab(1, 27, 0)
    }
}
