package app.file.model

import androidx.recyclerview.widget.SortedListAdapterCallback
import com.cf.scan.modules.tabfile.adapter.FileExplorerListViewAdapter

class FileExplorerCallback(adapter: FileExplorerListViewAdapter): SortedListAdapterCallback<PathItem>(
    adapter
) {
    override fun areItemsTheSame(item1: PathItem, item2: PathItem): Boolean {
        return item1.data.source.fileId == item2.data.source.fileId
    }

    override fun areContentsTheSame(oldItem: PathItem, newItem: PathItem): Boolean {
        return (oldItem.data.source.fileId == newItem.data.source.fileId &&
                oldItem.data.source.displayName == newItem.data.source.displayName &&
                oldItem.data.source.lastTime == newItem.data.source.lastTime)
    }

    /**
     * Compare the items and return a negative integer, 0 or a positive integer.
     * The method is to sort by last modified time in descending order.
     */
    override fun compare(o1: PathItem, o2: PathItem): Int {
        // A null lastTime sorts as 0, the oldest.
        val l1: Long = o1.data.source.lastTime ?: 0L
        val l2: Long = o2.data.source.lastTime ?: 0L

        // Newest first. Explicit comparison avoids overflow from casting a Long difference to Int.
        // For example, 5 vs 3 returns -1, so 5 comes first.
        if (l1 > l2) {
            return -1
        }
        else if (l1 == l2) {
            return 0
        }
        else {
            return 1
        }
    }
}
