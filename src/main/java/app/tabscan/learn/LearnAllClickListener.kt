/*
 * On click, calls LearnFragment.openPicture with no picture mode argument, then reports main-tab
 * event codes 1, 37, 0.
 */
package app.tabscan.learn

import android.view.View
import app.stats.MainEvent
import com.cf.scan.modules.tabscan.learn.LearnFragment

class LearnAllClickListener(private val fragment: LearnFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        LearnFragment.openPicture(fragment)
        MainEvent.reportMainTab(1, 37, 0)
    }
}
