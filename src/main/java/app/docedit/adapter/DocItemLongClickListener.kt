/*
 * Handles a long press on a document row outside edit mode by toggling its checkbox, storing that
 * state in the bean and reporting a long click to the adapter's listener.
 */
package app.docedit.adapter

import android.view.View
import com.cf.scan.modules.docedit.adapter.DocumentAdapter
import com.cf.scan.modules.docedit.bean.DocumentBean

class DocItemLongClickListener(private val holder: DocumentAdapter.DocViewHolder,
                               private val fileBean: DocumentBean,
                               private val position: Int) :
    View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        // In edit mode it returns false, so the press stays unconsumed and the listener is not
        // called; otherwise it returns true to mark it handled.
        return if (holder.adapter.editMode) {
            false
        } else {
            holder.binding.checkBox.isChecked =
                !holder.binding.checkBox.isChecked
            fileBean.isCheck = holder.binding.checkBox.isChecked
            holder.adapter.onItemClickListener.onItemLongClicked(position, fileBean)
            true
        }
    }

}
