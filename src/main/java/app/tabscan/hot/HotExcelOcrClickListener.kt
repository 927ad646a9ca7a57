/*
 * On click, calls HotFragment.openPhotoGraph with the EXCEL_OCR picture mode, then reports
 * main-tab event codes 1, 51, 0.
 */
package app.tabscan.hot

import android.view.View
import app.stats.MainEvent
import com.cf.scan.common.Mode
import com.cf.scan.modules.tabscan.hot.HotFragment

class HotExcelOcrClickListener(private val fragment: HotFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        HotFragment.openPhotoGraph(fragment, Mode.PictureMode.EXCEL_OCR)
        MainEvent.reportMainTab(1, 51, 0)
    }
}
