package standin

import android.view.View
import android.view.ViewGroup

/** A view and all the views under it, for tests that look through a dialog's or screen's window. */
fun views(v: View): List<View> = if (v is ViewGroup) listOf(v) + (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else listOf(v)
