/*
 * A grid layout manager that gives children without their own layout params full parent width and
 * wrap-content height.
 */
package com.cf.scan.common.ui.widget.bottomsheet

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ActionGridLayoutManager(outerContext: Context, context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {

    /**
     * RecyclerView uses these params for child views that have none.
     */
    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
