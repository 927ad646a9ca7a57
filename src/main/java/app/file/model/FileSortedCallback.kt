/*
 * Orders and diffs PathItem entries for a SortedList backed by FileSortedListViewAdapter. Two
 * entries are the same item when their source fileId matches, and unchanged when fileId,
 * displayName and lastTime are all equal.
 */
package app.file.model

import androidx.recyclerview.widget.SortedListAdapterCallback
import com.cf.scan.modules.tabfile.adapter.FileSortedListViewAdapter

class FileSortedCallback(
        adapter: FileSortedListViewAdapter
) : SortedListAdapterCallback<PathItem>(adapter) {

    override fun areItemsTheSame(item1: PathItem, item2: PathItem): Boolean {
        return item1.data.source.fileId == item2.data.source.fileId
    }

    override fun areContentsTheSame(oldItem: PathItem, newItem: PathItem): Boolean {
        return oldItem.data.source.fileId == newItem.data.source.fileId &&
                oldItem.data.source.displayName == newItem.data.source.displayName &&
                oldItem.data.source.lastTime == newItem.data.source.lastTime
    }

    override fun compare(o1: PathItem, o2: PathItem): Int {
        // Sort rank from large to small, then by last modified time from new to old
        var result = o2.sortRank() - o1.sortRank()
        if (result == 0) {
            val diff = o2.data.source.lastTime - o1.data.source.lastTime
            // The Long difference is reduced to its sign rather than cast to Int. For example, o1
            // at 100 and o2 at 200 gives 1, which places the newer o2 first.
            result = if (diff > 0L) 1 else if (diff == 0L) 0 else -1
        }
        return result
    }
}
