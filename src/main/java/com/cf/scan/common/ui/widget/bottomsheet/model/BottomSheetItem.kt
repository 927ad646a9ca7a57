package com.cf.scan.common.ui.widget.bottomsheet.model

/**
 * One entry of a bottom-sheet grid: label, tag handed back on click, optional icon.
 */
class BottomSheetItem(val title: CharSequence?, val tag: String? = null, val iconRes: Int? = null)
