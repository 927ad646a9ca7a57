/*
 * Stateless singleton used as a confirm handler; closing the dialog is its whole effect.
 */
package com.cf.scan.modules.docedit

import androidx.appcompat.app.AppCompatDialog

/**
 * Closes the given dialog and does nothing else.
 */
object RenameConfirmAction :
    (AppCompatDialog) -> Unit {
    override fun invoke(dialog: AppCompatDialog) {
        dialog.dismiss()
    }


}
