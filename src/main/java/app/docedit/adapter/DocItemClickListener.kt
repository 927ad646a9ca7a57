/*
 * Handles a tap on a document row: in edit mode it flips the row's checkbox and copies the new
 * state into the bean, then always notifies the adapter's item listener.
 */
package app.docedit.adapter

import android.view.View
import com.cf.scan.modules.docedit.adapter.DocumentAdapter
import com.cf.scan.modules.docedit.bean.DocumentBean

class DocItemClickListener(
    private val holder: DocumentAdapter.DocViewHolder,
    private val fileBean: DocumentBean,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Outside edit mode the checkbox is left untouched.
        if (holder.adapter.editMode) {
            holder.binding.checkBox.isChecked =
                !holder.binding.checkBox.isChecked
            fileBean.isCheck = holder.binding.checkBox.isChecked
        }
        holder.adapter.onItemClickListener.onItemClicked(position, fileBean)
    }

}
