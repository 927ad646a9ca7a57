/*
 * After each layout change, smoothly scrolls the path bar to its end so that the last path item
 * stays in view.
 */
package app.tabfile

import android.view.View
import com.cf.scan.modules.tabfile.FileExplorerActivity

class PathScrollLayoutListener(private val activity: FileExplorerActivity) :
    View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The scroll is skipped when the path adapter has no items.
        if (activity.filePathAdapter.itemCount > 0) {
            activity.binding.tabfileExplorerRcviewPath.smoothScrollToPosition(activity.filePathAdapter.itemCount)
        }
    }
}
