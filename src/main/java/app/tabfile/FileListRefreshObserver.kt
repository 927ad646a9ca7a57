/*
 * Submits each new file list to the fragment's adapter and stops the swipe-refresh spinner.
 */
package app.tabfile

import androidx.lifecycle.Observer
import app.file.model.PathItem
import com.cf.scan.modules.tabfile.FileFragment

class FileListRefreshObserver(private val fragment: FileFragment) : Observer<List<PathItem>?> {
    override fun onChanged(list: List<PathItem>?) {
        // A null list is submitted as an empty list, which clears stale rows; the spinner stops in
        // both cases.
        list?.let {
            fragment.adapter.submitList(it)
        } ?: let {
            fragment.adapter.submitList(emptyList())
        }
        fragment.binding.tabfileSwipeRefresh.isRefreshing = false
    }
}
