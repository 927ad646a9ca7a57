/*
 * Keeps the send-code button in step with an observed LoginStatus: NORMAL enables it with the
 * get-code label in blue, and any other status disables it in gray.
 */
package app.profile.observer

import android.widget.TextView
import androidx.lifecycle.Observer
import com.cf.scan.modules.login.viewmodel.LoginViewModel.LoginStatus
import com.cf.scan.modules.profile.ProfileActivity
import com.cmcm.notemaster.R

class LoginStatusObserver(
    val activity: ProfileActivity,
    val sendCodeButton: TextView
) : Observer<LoginStatus> {
    override fun onChanged(t: LoginStatus) {
        if (LoginStatus.NORMAL == t) {
            sendCodeButton.isEnabled = true
            sendCodeButton.text = activity.getString(R.string.common_get_verification_code)
            sendCodeButton.setTextColor(activity.resources.getColor(R.color.common_blue))
        } else {
            // The label is not touched in this branch, so the disabled button keeps whatever text
            // was set on it last.
            sendCodeButton.isEnabled = false
            sendCodeButton.setTextColor(activity.resources.getColor(R.color.common_gray))
        }
    }
}
