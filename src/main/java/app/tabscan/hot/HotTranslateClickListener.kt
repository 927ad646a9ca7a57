/*
 * On click, calls HotFragment.openPhotoGraph with the TRANSLATE picture mode, then reports
 * main-tab event codes 1, 50, 0.
 */
package app.tabscan.hot

import android.view.View
import app.stats.MainEvent
import com.cf.scan.common.Mode
import com.cf.scan.modules.tabscan.hot.HotFragment

class HotTranslateClickListener(private val fragment: HotFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        HotFragment.openPhotoGraph(fragment, Mode.PictureMode.TRANSLATE)
        MainEvent.reportMainTab(1, 50, 0)
    }
}
