/*
 * On click, calls HotFragment.openPhotoGraph with the FILE_SCAN picture mode, then reports
 * main-tab event codes 1, 49, 0.
 */
package app.tabscan.hot

import android.view.View
import app.stats.MainEvent
import com.cf.scan.common.Mode
import com.cf.scan.modules.tabscan.hot.HotFragment

class HotFileScanClickListener(private val fragment: HotFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        HotFragment.openPhotoGraph(fragment, Mode.PictureMode.FILE_SCAN)
        MainEvent.reportMainTab(1, 49, 0)
    }
}
