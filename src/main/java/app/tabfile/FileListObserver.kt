/*
 * Replaces the explorer's sorted list contents with each new file list and redraws the whole
 * adapter.
 */
package app.tabfile

import androidx.lifecycle.Observer
import app.file.model.PathItem
import com.cf.scan.modules.tabfile.FileExplorerActivity

class FileListObserver(private val activity: FileExplorerActivity) : Observer<List<PathItem>?> {
    override fun onChanged(list: List<PathItem>?) {
        // Clearing first means a null list leaves the adapter empty rather than keeping the old
        // rows.
        activity.fileListAdapter.sortedList.clear()
        list?.let {
            activity.fileListAdapter.sortedList.addAll(it)
        }
        activity.fileListAdapter.notifyDataSetChanged()
    }
}
