/*
 * Turns a click on a file-list row into an ItemClickListener call. The holder's adapter position
 * is read when the click happens.
 */
package app.file.model

import android.view.View
import com.cf.scan.modules.tabfile.adapter.FileExplorerListViewAdapter

class FileExplorerClickListener(
    val viewHolder: FileExplorerListViewAdapter.ViewHolder,
    val listener: FileExplorerListViewAdapter.ItemClickListener
) : View.OnClickListener {

    override fun onClick(v: View?) {
        listener.onItemClick(viewHolder.adapterPosition)
    }
}
