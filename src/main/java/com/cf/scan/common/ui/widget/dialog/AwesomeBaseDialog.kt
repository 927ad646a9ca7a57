/*
 * Dialog base that passes setCancelable through to AppCompatDialog and also records the latest
 * flag in its own private field.
 */
package com.cf.scan.common.ui.widget.dialog

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

open class AwesomeBaseDialog(context: Context, theme: Int) : AppCompatDialog(context, theme) {
    private var cancelable: Boolean = false
    override fun setCancelable(cancelable: Boolean) {
        super.setCancelable(cancelable)
        if (this.cancelable != cancelable)
            this.cancelable = cancelable
    }
}
