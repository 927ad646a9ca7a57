/*
 * BottomSheetBuilder lays out its buttons negative first, then neutral, then positive.
 */
package com.cf.scan.common.ui.widget

/**
 * Kind of a dialog / bottom-sheet action button.
 */
enum class ActionType {
    POSITIVE,
    NEGATIVE,
    NEUTRAL
}
