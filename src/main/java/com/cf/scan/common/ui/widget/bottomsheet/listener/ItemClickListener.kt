package com.cf.scan.common.ui.widget.bottomsheet.listener

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cf.scan.common.ui.widget.bottomsheet.internal.BottomSheetGridAdapter

/**
 * Click listener of one grid holder: forwards the click with the holder's current position.
 */
class ItemClickListener(
    private val adapter: BottomSheetGridAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        val position = holder.adapterPosition
        if (position == RecyclerView.NO_POSITION) return
        adapter.listener?.onItemClick(v, position)
    }
}
