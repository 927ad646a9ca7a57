/*
 * A vertical linear layout manager whose generated default child layout params fill the parent's
 * width and wrap the child's height.
 */
package com.cf.scan.common.ui.widget.bottomsheet

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ActionListLayoutManager protected constructor() : LinearLayoutManager(null) {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
