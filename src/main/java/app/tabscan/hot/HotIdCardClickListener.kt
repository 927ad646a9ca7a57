/*
 * On click, calls HotFragment.openPhotoGraph with the ID_CARD picture mode, then reports main-tab
 * event codes 1, 43, 0.
 */
package app.tabscan.hot

import android.view.View
import app.stats.MainEvent
import com.cf.scan.common.Mode
import com.cf.scan.modules.tabscan.hot.HotFragment

class HotIdCardClickListener(private val fragment: HotFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        HotFragment.openPhotoGraph(fragment, Mode.PictureMode.ID_CARD)
        MainEvent.reportMainTab(1, 43, 0)
    }
}
