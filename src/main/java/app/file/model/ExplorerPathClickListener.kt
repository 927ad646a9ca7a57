/*
 * Passes a click on a path-bar row to the holder's itemClickListener, along with the row's adapter
 * position.
 */
package app.file.model

import android.view.View
import com.cf.scan.modules.tabfile.adapter.ExplorerPathAdapter

class ExplorerPathClickListener(val viewHolder: ExplorerPathAdapter.ViewHolder) : View.OnClickListener {

    override fun onClick(v: View?) {
        viewHolder.itemClickListener.onItemClick(viewHolder.adapterPosition)
    }
}
