/*
 * Closes the held AlertDialog whenever the view this listener is attached to is clicked.
 */
package app.login

import android.view.View
import androidx.appcompat.app.AlertDialog

class DismissClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
