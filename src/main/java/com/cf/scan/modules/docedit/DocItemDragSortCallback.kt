/*
 * Lets the user long-press and drag document items in a RecyclerView to reorder them, and keeps
 * the list taken from docVM.allDocs in the same order as the adapter. Adapter positions 0 and
 * itemCount-1 are fixed and never move. Adapter position i maps to documents index i-1. moved
 * turns true on the first swap, and nothing here sets it back.
 */
package com.cf.scan.modules.docedit

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cf.scan.modules.docedit.bean.DocumentBean
import com.cf.scan.modules.docedit.viewmodel.DocumentViewModel

import java.util.Collections

class DocItemDragSortCallback(docVM: DocumentViewModel) : ItemTouchHelper.Callback() {
    val documents: ArrayList<DocumentBean> =docVM.allDocs
    var moved = false



    override fun isLongPressDragEnabled(): Boolean = true

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        val position = viewHolder.layoutPosition
        val size = recyclerView.adapter?.itemCount ?: 0
        if (position == 0 || position == size - 1 ) {
            return 0
        }
        val swipeFlags: Int
        val dragFlags: Int
        // GridLayoutManager is tested first because it extends LinearLayoutManager; if the order
        // were reversed, grids would match the linear branch and get only vertical drag.
        when (recyclerView.layoutManager) {
            is GridLayoutManager -> {
                dragFlags = ItemTouchHelper.LEFT or ItemTouchHelper.UP or ItemTouchHelper.RIGHT or ItemTouchHelper.DOWN
                swipeFlags = 0
            }
            is LinearLayoutManager -> {
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                swipeFlags = 0
            }
            else -> {
                dragFlags = 0
                swipeFlags = 0
            }
        }
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        val size = recyclerView.adapter?.itemCount ?: 0
        val fromPosition = viewHolder.adapterPosition
        if (fromPosition == 0 || fromPosition == size - 1 ) {
            return false
        }
        val toPosition = target.adapterPosition
        if (toPosition == 0 || toPosition == size - 1 ) {
            return false
        }
        // Items move one step at a time using the -1 offset: moving from 3 to 5 swaps indices
        // (2,3) then (3,4), which carries the item from index 2 to index 4.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(documents, i - 1, i)
                moved = true
            }
            //交换在数据集ArrayList中的位置
        } else {
            // Moving from 5 to 3 swaps (4,3) then (3,2), which carries the item from index 4 to
            // index 2.
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(documents, i - 1, i - 2)
                moved = true
            }
            //交换在数据集ArrayList中的位置
        }
        recyclerView.adapter?.notifyItemMoved(fromPosition, toPosition)
        //调用adapter的交换函数
        return true
    }

    /**
     * Every branch of getMovementFlags gives swipe flags of 0, so swiping never triggers this.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

}
