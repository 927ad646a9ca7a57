/*
 * Forwards a click on a slide item to the adapter's item listener, passing the item data at the
 * holder's position.
 */
package app.ui.slide

import android.view.View
import com.cf.scan.common.ui.widget.slidenavigate.SlideRecycleAdapter

class SlideItemClickListener(
    private val adapter: SlideRecycleAdapter,
    private val holder: SlideRecycleAdapter.ItemViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {
        val pos = holder.getPosition()
        // A negative position would fail as an index into mData, so the click is dropped; no
        // listener also means nothing happens.
        if (pos < 0) return
        val listener = adapter.onItemClickListener
        listener?.onItemClick(adapter.mData[pos], pos)
    }
}
