/*
 * LinearLayoutManager whose layout pass prints the stack trace of an IndexOutOfBoundsException
 * instead of letting it crash the app.
 */
package com.cf.scan.common.ui.bindingadapter.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager for lists whose data may change while a layout pass runs: the
 * "Inconsistency detected" IndexOutOfBoundsException of such a pass is swallowed.
 */
class WrapContentLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Only this exception type is caught; any other exception from the layout pass still
            // propagates.
            e.printStackTrace()
        }
    }
}
