/*
 * Provides the layout attributes app:margin and app:visible for data binding; JvmName fixes the
 * name of the Java class these functions live in.
 */
@file:JvmName("DataBindingAdapterKt")

package com.cf.scan.common.ui.util

import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter

/**
 * Top margin of the view in pixels (the camera buttons sit lower on tall screens).
 */
@BindingAdapter("margin")
fun margin(view: View, margin: Float) {
    // Views whose layout params carry no margins are left unchanged.
    val lp = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
    lp.topMargin = margin.toInt()
    // Assigning the params back requests a new layout, so the margin is applied.
    view.layoutParams = lp
}

/**
 * Shows the view when true, otherwise hides it (GONE).
 */
@BindingAdapter("visible")
fun visible(view: View, visible: Boolean) {
    view.visibility = if (visible) View.VISIBLE else View.GONE
}
