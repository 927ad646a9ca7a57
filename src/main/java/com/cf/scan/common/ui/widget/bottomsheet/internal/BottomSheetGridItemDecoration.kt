/*
 * Adds spacing pixels below every grid item and no space on the other sides.
 */
package com.cf.scan.common.ui.widget.bottomsheet.internal

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BottomSheetGridItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val i = spacing
        // Applies to the last row too.
        outRect.bottom = i
    }

}
