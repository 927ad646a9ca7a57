/*
 * On click, calls HotFragment.openPhotoGraph with the PHOTO_MOVIE_TICKET picture mode, then
 * reports main-tab event codes 1, 44, 0.
 */
package app.tabscan.hot

import android.view.View
import app.stats.MainEvent
import com.cf.scan.common.Mode
import com.cf.scan.modules.tabscan.hot.HotFragment

class HotMovieTicketClickListener(private val fragment: HotFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        HotFragment.openPhotoGraph(fragment, Mode.PictureMode.PHOTO_MOVIE_TICKET)
        MainEvent.reportMainTab(1, 44, 0)
    }
}
