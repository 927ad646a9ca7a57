package util.ui.text.binding.adapter

import android.widget.TextView
import lib.view.binding.adapter.common.BindingAdapters

/** Text colour of a select item from a colour resource (see BindingAdapters.setTextColorRes). */
fun setTextColorRes(view: TextView, colorRes: Int) = BindingAdapters.setTextColorRes(view, colorRes)
