/*
 * Long-click listener that reports every long click as handled, so nothing else reacts.
 */
package com.cf.scan.modules.web.fragment

import android.view.View

/**
 * consume all of the long click events, just like nothing happened.
 */
object ConsumeLongClickListener : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        return true
    }
}
