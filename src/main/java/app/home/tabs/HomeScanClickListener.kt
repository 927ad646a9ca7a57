/*
 * Handles a click on the home camera shortcut. It opens the photograph screen in file-scan mode,
 * tagged as launched from the home tab, and then reports a main-tab event. The fragment
 * container's context must be an Activity, or the cast throws.
 */
package app.home.tabs

import android.app.Activity
import android.view.View
import app.stats.MainEvent
import com.cf.scan.common.Mode
import com.cf.scan.modules.photograph.PhotoGraphActivity

class HomeScanClickListener(val homeTabController: HomeTabController) : View.OnClickListener {
    override fun onClick(v: View?) {
        val context = homeTabController.mainBinding.homeFragContainer.context
        PhotoGraphActivity.startTakePicture(
            context as Activity,
            Mode.PictureMode.FILE_SCAN,
            Mode.PictureFrom.HOME_TAB,
        )
        MainEvent.reportMainTab(1.toByte(), 5.toByte(), 0.toByte())
    }
}
