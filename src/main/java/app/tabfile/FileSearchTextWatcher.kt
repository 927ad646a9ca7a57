/*
 * Filters the file tab's list as the user types in the search box. On the first keystroke it
 * caches the current list in the controller's listItems. It then posts a quick name match taken
 * from that cache and schedules a SearchRunnable one second later, cancelling any earlier one.
 * Clearing the text restores the cached list, cancels the pending task and drops the cache, so the
 * next search caches afresh.
 */
package app.tabfile

import android.text.Editable
import android.text.TextWatcher
import app.file.model.PathItem
import app.tabfile.explorer.search.SearchRunnable
import com.cf.scan.modules.tabfile.FileFragment

class FileSearchTextWatcher(private val fragment: FileFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        // Text changes made during a pull-to-refresh are ignored, so nothing is filtered or
        // cached.
        if (fragment.binding.tabfileSwipeRefresh.isRefreshing) return
        s?.let { editable ->
            val controller = fragment.fileController
            val keyword = editable.toString()
            if (keyword.isEmpty()) {
                // Leaving search: restore the list cached when the search started
                controller.viewModule.filesLiveData.postValue(controller.listItems)
                // The empty view follows the restored list posted above, not the rows the adapter
                // shows now.
                controller.viewModule.emptyViewVisible.postValue(controller.listItems.isNullOrEmpty())
                controller.pendingTask?.let { controller.mainHandler.removeCallbacks(it) }
                controller.pendingTask = null
                controller.listItems = null
            } else {
                // While searching, the empty view stays hidden even when nothing matches.
                controller.viewModule.emptyViewVisible.postValue(false)
                val currentList = controller.viewModule.filesLiveData.value
                // The cache is filled only once per search; later keystrokes filter the original
                // list, not the previous result.
                if (controller.listItems == null) {
                    val sourceList = ArrayList<PathItem>()
                    if (currentList != null) {
                        sourceList.addAll(currentList)
                    }
                    controller.listItems = sourceList
                }
                val matched = controller.listItems?.filter {
                    // Case-insensitive substring match on displayName, and a null name never
                    // matches; for example, keyword rep matches Report.pdf.
                    it.data.source.displayName?.contains(keyword, true) == true
                }
                // When nothing matches, null is posted rather than an empty list.
                val result = if (matched.isNullOrEmpty()) null else ArrayList<PathItem>().apply { addAll(matched) }
                controller.viewModule.filesLiveData.postValue(result)
                // Run the full search one second after the last change
                val task = SearchRunnable(controller, keyword)
                // Cancelling the old task before posting the new one means only the last keyword
                // typed within one second reaches SearchRunnable.
                controller.pendingTask?.let { controller.mainHandler.removeCallbacks(it) }
                controller.pendingTask = task
                controller.mainHandler.postDelayed(task, 1000L)
            }
        }
    }

}
