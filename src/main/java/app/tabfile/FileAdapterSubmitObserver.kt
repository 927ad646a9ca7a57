/*
 * Passes each new path-state list straight to the explorer's path adapter through submitList, null
 * included.
 */
package app.tabfile

import androidx.lifecycle.Observer
import app.file.model.PathItemState
import com.cf.scan.modules.tabfile.FileExplorerActivity

class FileAdapterSubmitObserver(private val activity: FileExplorerActivity) :
    Observer<List<PathItemState>?> {
    override fun onChanged(t: List<PathItemState>?) {
        activity.filePathAdapter.submitList(t)
    }
}
