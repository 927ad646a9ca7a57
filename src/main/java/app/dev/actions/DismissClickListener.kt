/*
 * Stateless singleton dialog button handler that only dismisses the dialog it belongs to.
 */
package app.dev.actions

import android.content.DialogInterface

object DismissClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
