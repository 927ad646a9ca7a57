/*
 * FrameLayout that forwards each pressed and enabled change to an AlphaViewHelper, which decides
 * the alpha from both flags.
 */
package com.cf.scan.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * FrameLayout that dims while pressed or disabled.
 */
open class AlphaFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Null while the super constructor runs (it may already call setEnabled).
    private val alphaHelper: AlphaViewHelper? = AlphaViewHelper(this)

    override fun setPressed(pressed: Boolean) {
        super.setPressed(pressed)
        // The helper reads isEnabled itself, so a disabled frame stays dimmed after release.
        alphaHelper?.onPressedChanged(pressed)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        alphaHelper?.onEnabledChanged(enabled)
    }
}
