package com.cf.scan.common.ui.widget.bottomsheet.listener

import android.view.View

/**
 * Click on a bottom-sheet grid entry.
 */
interface OnItemClickListener {
    fun onItemClick(itemView: View, position: Int)
}
