/*
 * Turns a click on a sorted-list row into an ItemClickListener call. The holder's adapter position
 * is read when the click happens.
 */
package app.file.model

import android.view.View
import com.cf.scan.modules.tabfile.adapter.FileSortedListViewAdapter

class FileSortedClickListener(
        val viewHolder: FileSortedListViewAdapter.ViewHolder,
        val listener: FileSortedListViewAdapter.ItemClickListener
) : View.OnClickListener {

    override fun onClick(v: View?) {
        listener.onItemClick(viewHolder.adapterPosition)
    }
}
