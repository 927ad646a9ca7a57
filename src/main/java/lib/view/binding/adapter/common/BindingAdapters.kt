/*
 * Sets background, text colour and visibility from data-binding attributes; 0 is never a valid
 * Android resource id, which is why it can mean keep what the layout set.
 */
package lib.view.binding.adapter.common

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

/**
 * Binding adapters taking resource ids; id 0 leaves the view unchanged.
 */
object BindingAdapters {
    @JvmStatic
    @BindingAdapter("backgroundRes")
    fun setBackgroundRes(view: View, resId: Int) {
        if (resId != 0) view.setBackgroundResource(resId)
    }

    @JvmStatic
    @BindingAdapter("textColorRes")
    fun setTextColorRes(view: TextView, colorRes: Int) {
        if (colorRes != 0) view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }

    @JvmStatic
    @BindingAdapter("gone")
    fun setGone(view: View, gone: Boolean) {
        // True hides the view and frees its space; false makes it VISIBLE, overriding INVISIBLE
        // too.
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }
}
