package app.scan.work.listeners

import android.view.View
import app.stats.MainEvent
import com.cf.scan.common.Mode
import com.cf.scan.modules.tabscan.work.WorkFragment

/**
 * On click, calls WorkFragment.launchPhotoGraph with the BUSINESS_LICENSE picture mode, then
 * reports main-tab event code 21.
 */
class BusinessLicenseClick(private val fragment: WorkFragment) : View.OnClickListener {

    override fun onClick(v: View?) {

        fragment.launchPhotoGraph(Mode.PictureMode.BUSINESS_LICENSE)
        MainEvent.reportMainTab(1, 21, 0)

    }
}
