/*
 * Shows each observed Long in the resend TextView by formatting it into the login_resend string
 * resource.
 */
package app.profile.observer

import android.widget.TextView
import androidx.lifecycle.Observer
import com.cf.scan.modules.profile.ProfileActivity
import com.cmcm.notemaster.R

class ResendCountdownObserver(
    val activity: ProfileActivity,
    val resendText: TextView
): Observer<Long> {
    override fun onChanged(t: Long) {
        resendText.text = activity.resources.getString(R.string.login_resend, t)
    }
}
