/*
 * Passes every touch to an optional listener and consumes it only when that listener returns true;
 * otherwise touches reach the views beneath.
 */
package com.cf.scan.modules.camerascan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class TopInterceptView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {

    interface TouchInterceptListener {
        fun intercept(event: MotionEvent): Boolean
    }

    var cameraTouchListener: TouchInterceptListener? = null

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return cameraTouchListener?.intercept(event) ?: false
    }
}
