/*
 * Writes each observed value, cast to Long, into the get-code text through the login_resend format
 * string.
 */
package app.login.ui

import androidx.lifecycle.Observer
import com.cf.scan.modules.login.LoginActivity
import com.cmcm.notemaster.R

class LoginResendObserver<T>(private val activity: LoginActivity) : Observer<T> {
    override fun onChanged(t: T) {
        activity.binding.getCodeText.text = activity.getString(R.string.login_resend, t as Long)
    }
}
