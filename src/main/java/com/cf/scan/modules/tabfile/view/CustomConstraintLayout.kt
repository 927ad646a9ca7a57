/*
 * A ConstraintLayout that passes each ACTION_DOWN to an optional listener during interception. It
 * leaves the intercept decision to ConstraintLayout, so touch dispatch to children is unchanged.
 */
package com.cf.scan.modules.tabfile.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout

class CustomConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var onActionDownListener: OnActionDownListener? = null

    /**
     * Touches headed for child views pass through here, so the listener sees presses on children
     * too.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            onActionDownListener?.onActionDown(ev)
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Only one listener is kept; each call replaces the previous one.
     */
    fun setOnActionDownListener(block: (MotionEvent) -> Unit) {
        onActionDownListener = BlockActionDownListener(block)
    }

    interface OnActionDownListener {
        fun onActionDown(ev: MotionEvent)
    }

    /**
     * Adapts a Kotlin lambda to the listener interface.
     */
    internal class BlockActionDownListener(private val block: (MotionEvent) -> Unit) :
        OnActionDownListener {
        override fun onActionDown(ev: MotionEvent) {
            block.invoke(ev)
        }
    }

}
