/*
 * Lets rows be dragged to new places after a long press, in all four directions in a grid and up
 * or down in a list; swipes to the end are allowed in a list, but onSwiped does nothing. Each move
 * is applied to tempList and shown through notifyItemMoved. When the drag ends, clearView copies
 * tempList into a new list that becomes both vm.items and the adapter's items.
 */
package com.cf.scan.modules.pdf.help

import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pdf.extract.adapter.PdfExtractItemViewModel
import com.cf.scan.modules.pdf.extract.viewmodel.PdfExtractVM
import java.util.Collections

class ItemTouchCallback(private var vm: PdfExtractVM) : ItemTouchHelper.Callback() {

    /**
     * Snapshot of vm.items taken on first use; after that it is the only list the moves act on.
     */
    private val tempList by lazy {
        arrayListOf<PdfExtractItemViewModel>().apply {
            vm.items.forEach {
                this.add(it)
            }
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)

        // A separate copy, so later swaps in tempList do not change the list the adapter holds
        // until the next drag ends.
        val items = ObservableArrayList<PdfExtractItemViewModel>().apply {
            tempList.forEach {
                this.add(it)
            }
        }
        vm.items = items
        vm.adapter.setItems(items)
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        val dragFlags: Int
        val swipeFlags: Int
        when (recyclerView.layoutManager) {
            is GridLayoutManager -> {
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT
                swipeFlags = 0
            }
            is LinearLayoutManager -> {
                dragFlags = ItemTouchHelper.UP or ItemTouchHelper.DOWN
                swipeFlags = ItemTouchHelper.END
            }
            else -> {
                dragFlags = 0
                swipeFlags = 0
            }
        }
        return makeMovementFlags(dragFlags, swipeFlags)
    }

    override fun isLongPressDragEnabled(): Boolean = true

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val srcPosition = viewHolder.adapterPosition
        val targetPosition = target.adapterPosition

        // Adjacent swaps move one item and shift the rest: from 1 to 3 swaps (1,2) then (2,3);
        // from 3 to 1 swaps (3,2) then (2,1). Equal positions swap nothing.
        if (srcPosition < targetPosition) {
            for (i in srcPosition until targetPosition) {
                Collections.swap(tempList, i, i + 1)
            }
        } else if (srcPosition >= targetPosition + 1) {
            for (i in srcPosition downTo targetPosition + 1) {
                Collections.swap(tempList, i, i - 1)
            }
        }
        recyclerView.adapter?.notifyItemMoved(srcPosition, targetPosition)
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
}
