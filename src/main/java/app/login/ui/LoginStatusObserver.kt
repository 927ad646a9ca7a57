/*
 * Switches the get-code text between its usable and blocked look whenever the observed login
 * status changes. The observed value is cast to LoginViewModel.LoginStatus, so any other type
 * throws. NORMAL is the only status that re-enables it.
 */
package app.login.ui

import androidx.lifecycle.Observer
import com.cf.scan.modules.login.LoginActivity
import com.cf.scan.modules.login.viewmodel.LoginViewModel
import com.cmcm.notemaster.R

class LoginStatusObserver<T>(private val activity: LoginActivity) : Observer<T> {
    override fun onChanged(t: T) {
        val code = t as LoginViewModel.LoginStatus
        when (code) {
            LoginViewModel.LoginStatus.NORMAL -> {
                activity.binding.getCodeText.isEnabled = true
                activity.binding.getCodeText.text = activity.getString(R.string.common_get_verification_code)
                activity.binding.getCodeText.setTextColor(activity.resources.getColor(R.color.common_blue))
            }
            else -> {
                activity.binding.getCodeText.isEnabled = false
                activity.binding.getCodeText.setTextColor(activity.resources.getColor(R.color.common_gray))
            }
        }
    }
}
