package com.cf.scan.common.ui.widget.bottomsheet

import android.view.View
import com.cf.scan.common.ui.widget.bottomsheet.listener.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Hands a grid click to the builder's listener, with the clicked item's tag.
 */
class GridItemClickListener(
    private val builder: BottomSheetBuilder,
    private val dialog: BottomSheetDialog
) : OnItemClickListener {
    override fun onItemClick(itemView: View, position: Int) {
        val item = builder.items[position]
        builder.listener?.onItemClick(dialog, itemView, position, item.tag ?: item.title?.toString() ?: "")
    }
}
