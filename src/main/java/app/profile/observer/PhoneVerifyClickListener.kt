/*
 * On click, reads the phone field and passes the trimmed number, with the resend flag fixed at
 * construction, to ProfileActivity.sendVerificationCode.
 */
package app.profile.observer

import android.view.View
import android.widget.EditText
import com.cf.scan.modules.profile.ProfileActivity

class PhoneVerifyClickListener(
    val activity: ProfileActivity,
    val resend: Boolean,
    val phoneEdit: EditText
): View.OnClickListener {
    override fun onClick(it: View) {
        val phone = phoneEdit.editableText.toString()
        // No emptiness or format check happens here.
        ProfileActivity.sendVerificationCode(activity,resend,phone.trim())
    }

}
