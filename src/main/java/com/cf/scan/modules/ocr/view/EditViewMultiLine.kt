/*
 * EditText that re-applies its whole text, keeping the cursor, whenever an edit changes the text
 * length.
 */
package com.cf.scan.modules.ocr.view

import android.content.Context
import android.util.AttributeSet

class EditViewMultiLine : androidx.appcompat.widget.AppCompatEditText {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        // when the length changes, set the text again and keep the cursor position
        if (lengthBefore != lengthAfter) {
            val selection = selectionStart
            // Setting the same text fires onTextChanged again with equal lengths, so this does not
            // recurse.
            setText(text)
            setSelection(selection)
        }
    }
}
