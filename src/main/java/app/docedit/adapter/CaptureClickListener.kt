/*
 * Forwards a tap on a capture row to the adapter's shared item listener, passing the position and
 * bean fixed when this listener was created.
 */
package app.docedit.adapter

import android.view.View
import com.cf.scan.modules.docedit.adapter.DocumentAdapter
import com.cf.scan.modules.docedit.bean.DocumentBean

class CaptureClickListener(
    private val viewHolder: DocumentAdapter.CaptureViewHolder, private val position: Int,
    private val documentBean: DocumentBean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        viewHolder.adapter.onItemClickListener.onItemClicked(position, documentBean)
    }

}
