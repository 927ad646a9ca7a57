/*
 * A dialog action that only closes the dialog it is given.
 */
package com.cf.scan.share.helper

import androidx.appcompat.app.AppCompatDialog

object Save2AlbumChooserCreate1: (AppCompatDialog)->Unit {
    override fun invoke(dialog: AppCompatDialog) {
        dialog.dismiss()
    }
}
