/*
 * On click, launches LoginActivity from the given activity, then dismisses the dialog that held
 * the button.
 */
package app.login

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.cf.scan.modules.login.LoginActivity

class LoginActivityClickListener(
    private val activity: Activity, private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        LoginActivity.start(activity)
        dialog.dismiss()
    }
}
