/*
 * Numeric edit field that limits input to codeLength characters and reports the text once it
 * reaches that length. Changing codeLength replaces the length filter, and a TextWatcher checks
 * each edit and calls the finish listener.
 */
package com.cf.scan.common.ui.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * Entry field of a numeric verification code of [codeLength] digits. Once all digits are typed the
 * finish listener receives the code and its length.
 */
class CaptchaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var codeLength = 6
        set(value) {
            field = value
            // The new filter limits only later input; text already longer than the new length
            // stays.
            filters = arrayOf(InputFilter.LengthFilter(value))
        }

    private var onTextFinishListener: ((CharSequence, Int?) -> Unit)? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // Needed here because the initial codeLength does not pass through its setter.
        filters = arrayOf(InputFilter.LengthFilter(codeLength))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Fires on every edit that leaves exactly codeLength characters, for example the
                // sixth digit at the default 6, and fires again after a delete and retype.
                if (s != null && s.length == codeLength) {
                    onTextFinishListener?.invoke(s.toString(), s.length)
                }
            }
        })
    }

    fun setOnTextFinishListener(listener: ((CharSequence, Int?) -> Unit)?) {
        onTextFinishListener = listener
    }
}
