/*
 * On click, calls LifeFragment.startPhotoGraph with the SMALL_TICKET picture mode, then reports
 * main-tab event code 15.
 */
package app.scan.life.listeners

import android.view.View
import app.stats.MainEvent
import com.cf.scan.common.Mode
import com.cf.scan.modules.tabscan.life.LifeFragment

class SmallTicketClick(private val fragment: LifeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {

        fragment.startPhotoGraph(Mode.PictureMode.SMALL_TICKET)
        MainEvent.reportMainTab(1, 15, 0)
    }
}
