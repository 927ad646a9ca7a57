/*
 * On click, calls LearnFragment.openPicture with the DIARY_DRAFT picture mode, then reports
 * main-tab event codes 1, 36, 0.
 */
package app.tabscan.learn

import android.view.View
import app.stats.MainEvent
import com.cf.scan.common.Mode
import com.cf.scan.modules.tabscan.learn.LearnFragment

class LearnDiaryDraftClickListener(private val fragment: LearnFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        LearnFragment.openPicture(fragment, Mode.PictureMode.DIARY_DRAFT)
        MainEvent.reportMainTab(1, 36, 0)
    }
}
