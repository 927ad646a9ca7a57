/*
 * On click, calls LearnFragment.openPicture with the NOTES picture mode, then reports main-tab
 * event codes 1, 32, 0.
 */
package app.tabscan.learn

import android.view.View
import app.stats.MainEvent
import com.cf.scan.common.Mode
import com.cf.scan.modules.tabscan.learn.LearnFragment

class LearnNotesClickListener(private val fragment: LearnFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        LearnFragment.openPicture(fragment, Mode.PictureMode.NOTES)
        MainEvent.reportMainTab(1, 32, 0)
    }
}
