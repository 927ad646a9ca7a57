/*
 * Builds a bottom-sheet dialog holding one text field, configured through chainable setters or the
 * public fields before the dialog is built. onCreateContent inflates the input layout, stores the
 * field in mEditText and applies the hint, input type, length limit, initial text and checkbox
 * visibility; processOnShow then expands the sheet. onAction reads the field and passes its text
 * to callback for any action except NEGATIVE. Because mEditText is lateinit, the content must be
 * created before any action arrives. Dismissing the dialog hides the soft keyboard.
 */
package com.cf.scan.common.ui.widget.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.text.InputFilter
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.FrameLayout
import com.cf.scan.common.ui.widget.ActionType
import com.cmcm.notemaster.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import app.util.ThreadUtils

class AwesomeBSDialog {

    class InputBuilder(context: Context) : BottomSheetBuilder(context) {

        /**
         * Receives the field's text, or null when the field has no editable text; it is never
         * called for NEGATIVE.
         */
        @JvmField
        var callback: ((input: String?) -> Unit)? = null
        @JvmField
        var hint: String? = null
        /**
         * Assigned only in onCreateContent; reading it before then throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var mEditText: TextInputEditText
        @JvmField
        var text: String? = null
        /** Same as text: the initial content of the field. */
        var inputText: String?
            get() = text
            set(value) {
                text = value
            }
        /**
         * When non-null, replaces all of the field's input filters with a single length filter.
         */
        @JvmField
        var maxLength: Int? = null
        @JvmField
        var inputType: Int? = null
        /**
         * Shows the checkbox that switches the field between masked and plain text.
         */
        @JvmField
        var showCheckBox = false


        fun setInputType(inputType: Int): InputBuilder {
            this.inputType = inputType
            return this
        }

        fun setText(text: String): InputBuilder {
            this.text = text
            return this
        }

        fun setHint(hint: String): InputBuilder {
            this.hint = hint
            return this
        }

        fun setMaxLength(maxLength: Int): InputBuilder {
            this.maxLength = maxLength
            return this
        }

        /**
         * Overridden only to return InputBuilder, so chained calls keep access to its setters.
         */
        override fun addButton(text: CharSequence, type: ActionType, clickListenerBlock: ((BottomSheetDialog) -> Unit)?): InputBuilder {
            super.addButton(text, type, clickListenerBlock)
            return this
        }

        override fun onAction(actionType: ActionType) {
            if (actionType == ActionType.NEGATIVE) {
                return
            }
            var input: String? = null
            if (mEditText.text != null) {
                input = mEditText.text.toString()
            }
            callback?.invoke(input)
        }

        override fun processOnShow(dialogInterface: DialogInterface) {

            // Runs on the main thread; the non-null assertion throws if the dialog has no
            // design_bottom_sheet view.
            ThreadUtils.runOnMainThread {
                Log.d("fxxk", "onShow process")
                val bs: FrameLayout = (dialogInterface as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)!!
                val behavior = BottomSheetBehavior.from(bs)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onCreateContent(dialog: BottomSheetDialog, context: Context): View? {

            val content = LayoutInflater.from(context).inflate(R.layout.awesomeui_dialog_content_input, null, false)
            mEditText = content.findViewById<TextInputEditText>(R.id.awesome_input_edt)!!
            mEditText.imeOptions = EditorInfo.IME_ACTION_DONE
            hint?.let {
                mEditText.hint = it
            }
            inputType?.let {
                mEditText.inputType = it
            }
            maxLength?.let {
                mEditText.filters = arrayOf(InputFilter.LengthFilter(it))
            }
            // Set after the length filter, so an initial text longer than maxLength is cut to that
            // length.
            text?.let {
                mEditText.setText(it)
            }
            dialog.setOnDismissListener { dialog ->
                val im = mEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Hides the keyboard only while an input method is active, using the field's
                // window token.
                if (im.isActive) {
                    im.hideSoftInputFromWindow(mEditText.windowToken, 0)
                }
            }

            val checkbox = content.findViewById<CheckBox>(R.id.awesome_input_checkbox)!!
            checkbox.visibility = if (!showCheckBox) View.GONE else View.VISIBLE
            // Only a change of the checkbox switches the masking, so before the first toggle the
            // field looks as the layout and inputType make it.
            checkbox.setOnCheckedChangeListener { v, isChecked ->
                if (isChecked) {
                    //设置EditText为可见的
                    mEditText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    //设置EditText文本为隐藏的
                    mEditText.transformationMethod = PasswordTransformationMethod.getInstance()
                }
            }
            return content
        }

    }

}
