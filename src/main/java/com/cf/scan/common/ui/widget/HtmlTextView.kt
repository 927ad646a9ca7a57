/*
 * AppCompatTextView that parses String text as HTML inside setText before passing it on.
 */
package com.cf.scan.common.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat

/**
 * AppCompatTextView whose plain-string text (from XML or setText) is read as HTML, so a tip can
 * carry markup such as <b> or <font color>. Styled text (Spanned) is shown as given.
 */
class HtmlTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Only a String is parsed; Spanned text, other CharSequences and null pass through
        // unchanged, so text that was parsed once is not parsed again.
        val html = if (text is String) HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY) else text
        super.setText(html, type)
    }
}
