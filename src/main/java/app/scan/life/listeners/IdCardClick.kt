/*
 * On click, calls LifeFragment.startPhotoGraph with the ID_CARD picture mode, then reports
 * main-tab event code 11.
 */
package app.scan.life.listeners

import android.view.View
import app.stats.MainEvent
import com.cf.scan.common.Mode
import com.cf.scan.modules.tabscan.life.LifeFragment

class IdCardClick(private val fragment: LifeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {

        fragment.startPhotoGraph(Mode.PictureMode.ID_CARD)
        MainEvent.reportMainTab(1, 11, 0)
    }
}
