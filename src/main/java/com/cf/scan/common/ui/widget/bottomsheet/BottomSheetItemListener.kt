package com.cf.scan.common.ui.widget.bottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Click on an item of a BottomSheetBuilder sheet; tag is the item's tag.
 */
interface BottomSheetItemListener {
    fun onItemClick(dialog: BottomSheetDialog, itemView: View, position: Int, tag: String)
}
