/*
 * On click, calls LifeFragment.startPhotoGraph with no picture mode argument, then reports
 * main-tab event code 17.
 */
package app.scan.life.listeners

import android.view.View
import app.stats.MainEvent
import com.cf.scan.modules.tabscan.life.LifeFragment

class TakePhotoClick(private val fragment: LifeFragment) : View.OnClickListener{
    override fun onClick(v: View?) {

        fragment.startPhotoGraph()
        MainEvent.reportMainTab(1, 17, 0)
    }
}
