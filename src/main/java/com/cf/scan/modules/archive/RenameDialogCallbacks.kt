/*
 * Two stateless singletons for the rename dialog's cancel and dismiss events; each just dismisses
 * the dialog it is given, so one instance serves every dialog.
 */
package com.cf.scan.modules.archive

import androidx.appcompat.app.AppCompatDialog

object RenameCancelCallback : (AppCompatDialog) -> Unit {
    override fun invoke(dialog: AppCompatDialog) {
        dialog.dismiss()
    }
}

object RenameDismissCallback : (AppCompatDialog) -> Unit {
    override fun invoke(dialog: AppCompatDialog) {
        dialog.dismiss()
    }
}
