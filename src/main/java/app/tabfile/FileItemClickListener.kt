/*
 * Forwards row clicks on the file list to the fragment, and turns a long press into a select-all
 * toggle followed by a click.
 */
package app.tabfile

import android.view.View
import com.cf.scan.modules.tabfile.FileFragment
import com.cf.scan.modules.tabfile.RecyclerviewItemClickListener

class FileItemClickListener(private val fragment: FileFragment) :
    RecyclerviewItemClickListener.ItemClickCallback {
    override fun onItemClick(view: View?, position: Int) {
        fragment.onItemClick(position)
    }

    override fun onItemLongClick(view: View?, position: Int) {
        // A long press acts only when key_item_checkbox is off: it calls toggleSelectAll, then
        // handles the row as a plain click, in that order; otherwise it does nothing.
        val isInEditingMode = fragment.viewModel.getExpandedState(
            "key_item_checkbox"
        )
        if (!isInEditingMode) {
            fragment.fileController.toggleSelectAll()
            fragment.onItemClick(position)
        }
    }
}
