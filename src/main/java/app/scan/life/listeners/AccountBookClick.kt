/*
 * On click, calls LifeFragment.startPhotoGraph with the ACCOUNT_BOOK picture mode, then reports
 * main-tab event code 13.
 */
package app.scan.life.listeners

import android.view.View
import app.stats.MainEvent
import com.cf.scan.common.Mode
import com.cf.scan.modules.tabscan.life.LifeFragment

class AccountBookClick(private val fragment: LifeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {

        fragment.startPhotoGraph(Mode.PictureMode.ACCOUNT_BOOK)
        MainEvent.reportMainTab(1, 13, 0)
    }
}
