/*
 * Gives grid items even gaps in a RecyclerView. Each item's left and right insets are worked out
 * from its column, so neighbouring insets add up to spacing. With includeEdge, the outer borders
 * also get full spacing; without it, only the gaps between items do. Views without an adapter
 * position get zero insets.
 */
package com.cf.scan.modules.imagepicker.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 *
 * Item间的间隔
 */
class GridSpacingItemDecoration(
        private val spanCount: Int,
        private val spacing: Int,
        private val includeEdge: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View,
                                parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view) // item position
        // getChildAdapterPosition returns -1 when the view has no adapter position, for example
        // during removal.
        if (position >= 0) {
            // The column assumes that rows fill left to right with spanCount items each, every
            // item taking one span.
            val column = position % spanCount // item column

            if (includeEdge) {
                // With spanCount 3 and spacing 30, columns get left/right insets of 30/10, 20/20
                // and 10/30, so every gap and both edges are 30.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount

                if (position < spanCount) { // top edge
                    outRect.top = spacing
                }
                outRect.bottom = spacing // item bottom
            } else {
                // With spanCount 3 and spacing 30, columns get 0/20, 10/10 and 20/0, so the inner
                // gaps are 30 and the outer edges are 0.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
                // Only rows after the first get a top inset, so vertical spacing appears only
                // between rows.
                if (position >= spanCount) {
                    outRect.top = spacing // item top
                }
            }
        } else {
            outRect.left = 0
            outRect.right = 0
            outRect.top = 0
            outRect.bottom = 0
        }
    }
}
