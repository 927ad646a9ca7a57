package app.scan.work.listeners

import android.view.View
import app.stats.MainEvent
import com.cf.scan.common.Mode
import com.cf.scan.modules.tabscan.work.WorkFragment

/**
 * On click, calls WorkFragment.launchPhotoGraph with the STAFF_INFO picture mode, then reports
 * main-tab event code 23.
 */
class StaffInfoClick(private val fragment: WorkFragment) : View.OnClickListener {

    override fun onClick(v: View?) {

        fragment.launchPhotoGraph(Mode.PictureMode.STAFF_INFO)
        MainEvent.reportMainTab(1, 23, 0)
    }
}
