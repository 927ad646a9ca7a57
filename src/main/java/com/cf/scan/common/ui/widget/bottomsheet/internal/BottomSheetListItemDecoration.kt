/*
 * Draws one-pixel separator lines across the full list width, on top of the items, and chooses
 * each line from the view types of the neighbouring items.
 */
package com.cf.scan.common.ui.widget.bottomsheet.internal

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView
import com.cmcm.notemaster.R

class BottomSheetListItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    private val paint: Paint = Paint().apply {
        strokeWidth = 1f
        style = Paint.Style.STROKE
        color = context.resources.getColor(R.color.awesomeui_color_separator)
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        val adapter = parent.adapter
        val layoutManager = parent.layoutManager
        // Nothing is drawn without both an adapter and a layout manager.
        if (adapter == null || layoutManager == null) return
        // For adjacent items a then b, a line is drawn unless a has type 3 and b does not. For
        // types 0, 3, 0, both checks draw a line at the top of item 1, and no line is drawn
        // between items 1 and 2.
        for (i in 0 until parent.childCount) {
            //draw separator line
            val child = parent.getChildAt(i)
            val pos = parent.getChildAdapterPosition(child)

            if (pos > 0 && adapter.getItemViewType(pos - 1) != 3) {
                val pTop = layoutManager.getDecoratedTop(child).toFloat()
                c.drawLine(0f, pTop, parent.width.toFloat(), pTop, paint)
            }

            if (pos + 1 < adapter.itemCount && adapter.getItemViewType(pos + 1) == 3) {
                val pTop = layoutManager.getDecoratedBottom(child).toFloat()
                c.drawLine(0f, pTop, parent.width.toFloat(), pTop, paint)
            }
        }
    }

}
