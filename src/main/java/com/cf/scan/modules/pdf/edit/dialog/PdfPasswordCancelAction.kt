/*
 * Dismisses whatever dialog it is invoked with, and holds no state.
 */
package com.cf.scan.modules.pdf.edit.dialog

import androidx.appcompat.app.AppCompatDialog

object PdfPasswordCancelAction : (AppCompatDialog) -> Unit {
    override fun invoke(dialog: AppCompatDialog) {
        dialog.dismiss()
    }
}
