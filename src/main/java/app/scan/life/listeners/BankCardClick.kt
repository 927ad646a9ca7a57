/*
 * On click, calls LifeFragment.startPhotoGraph with the BANK_CARD picture mode, then reports
 * main-tab event code 14.
 */
package app.scan.life.listeners

import android.view.View
import app.stats.MainEvent
import com.cf.scan.common.Mode
import com.cf.scan.modules.tabscan.life.LifeFragment

class BankCardClick(private val fragment: LifeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.startPhotoGraph(Mode.PictureMode.BANK_CARD)
        MainEvent.reportMainTab(1, 14, 0)
    }
}
