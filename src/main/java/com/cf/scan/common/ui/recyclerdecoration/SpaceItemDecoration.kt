/*
 * Gives every item the same four offsets, taken from the constructor.
 */
package com.cf.scan.common.ui.recyclerdecoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Fixed spacing (px) around every item of a RecyclerView.
 */
class SpaceItemDecoration(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Offsets of neighbouring items add up: top 8 and bottom 8 leave 16 px between two rows of
        // a vertical list.
        outRect.set(left, top, right, bottom)
    }
}
