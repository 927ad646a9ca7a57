/*
 * On click, calls LearnFragment.openPicture with the BLACKBOARD picture mode, then reports
 * main-tab event codes 1, 33, 0.
 */
package app.tabscan.learn

import android.view.View
import app.stats.MainEvent
import com.cf.scan.common.Mode
import com.cf.scan.modules.tabscan.learn.LearnFragment

class LearnBlackboardClickListener(private val fragment: LearnFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        LearnFragment.openPicture(fragment, Mode.PictureMode.BLACKBOARD)
        MainEvent.reportMainTab(1, 33, 0)
    }
}
