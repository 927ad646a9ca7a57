/*
 * On click, calls LearnFragment.openPicture with the TEACHING picture mode, then reports main-tab
 * event codes 1, 31, 0.
 */
package app.tabscan.learn

import android.view.View
import app.stats.MainEvent
import com.cf.scan.common.Mode
import com.cf.scan.modules.tabscan.learn.LearnFragment

class LearnTeachingClickListener(private val fragment: LearnFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        LearnFragment.openPicture(fragment, Mode.PictureMode.TEACHING)
        MainEvent.reportMainTab(1, 31, 0)
    }
}
