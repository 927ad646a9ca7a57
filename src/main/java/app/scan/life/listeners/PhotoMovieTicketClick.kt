/*
 * On click, calls LifeFragment.startPhotoGraph with the PHOTO_MOVIE_TICKET picture mode, then
 * reports main-tab event code 12.
 */
package app.scan.life.listeners

import android.view.View
import app.stats.MainEvent
import com.cf.scan.common.Mode
import com.cf.scan.modules.tabscan.life.LifeFragment

class PhotoMovieTicketClick(private val fragment: LifeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {


        fragment.startPhotoGraph(Mode.PictureMode.PHOTO_MOVIE_TICKET)
        MainEvent.reportMainTab(1, 12, 0)
    }
}
