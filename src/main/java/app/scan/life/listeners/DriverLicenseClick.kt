/*
 * On click, calls LifeFragment.startPhotoGraph with the DRIVER_LICENSE picture mode, then reports
 * main-tab event code 16.
 */
package app.scan.life.listeners

import android.view.View
import app.stats.MainEvent
import com.cf.scan.common.Mode
import com.cf.scan.modules.tabscan.life.LifeFragment

class DriverLicenseClick(private val fragment: LifeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startPhotoGraph(Mode.PictureMode.DRIVER_LICENSE)
        MainEvent.reportMainTab(1, 16, 0)
    }
}
