/*
 * Colors the root directory label black when the observed flag is true, and gray for false or
 * null.
 */
package app.tabfile

import android.os.Build
import androidx.lifecycle.Observer
import com.cf.scan.modules.tabfile.FileExplorerActivity
import com.cmcm.notemaster.R

class TabTextColorObserver(private val activity: FileExplorerActivity) : Observer<Boolean?> {
    override fun onChanged(it: Boolean?) {
        val colorId = if (it == true) R.color.tab_file_color_black else R.color.tab_file_color_gray
        // From API 23 the two-argument getColor is called with a null theme; older versions use
        // the single-argument form.
        val color = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.resources.getColor(colorId, null)
        } else {
            activity.resources.getColor(colorId)
        }
        activity.binding.dirRootTextView.setTextColor(color)
    }
}
