/*
 * Dismisses the dialog it receives and does nothing else, holding no state.
 */
package com.cf.scan.modules.pdf.edit.dialog

import androidx.appcompat.app.AppCompatDialog

object PdfWatermarkCloseAction : (AppCompatDialog) -> Unit {
    override fun invoke(dialog: AppCompatDialog) {
        dialog.dismiss()
    }
}
