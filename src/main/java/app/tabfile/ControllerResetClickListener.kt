/*
 * On click, calls navigateTo on the explorer activity's controller with a null target; the clicked
 * view is ignored.
 */
package app.tabfile

import android.view.View
import com.cf.scan.modules.tabfile.FileExplorerActivity

class ControllerResetClickListener(private val activity: FileExplorerActivity) :
    View.OnClickListener {
    override fun onClick(view: View) {
        activity.controller.navigateTo(null)
    }
}
