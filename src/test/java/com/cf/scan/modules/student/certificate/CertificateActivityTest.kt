/*
 * Exercises student certification with a phone-logged-in account. An invalid school e-mail must
 * show an error, and a valid one moves the view switcher to the code page. A wrong code gets a
 * toast, and the server's real code finishes the screen. The account then reads as a student both
 * locally and on the server. A second test checks the rules dialog, which closes by its close
 * image.
 */
package com.cf.scan.modules.student.certificate

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.cf.scan.modules.student.dialog.StudentAuthRuleDialog
import com.cf.scan.user.User
import com.cf.scan.user.UserBehavior
import com.cmcm.notemaster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.cloud.CloudTestServer
import standin.cloud.CloudTestServer.phoneLogin
import standin.cloud.CloudTestServer.waitFor
import standin.views

/** Student certificate: request with school e-mail, then verify the mailed code. */
@RunWith(RobolectricTestRunner::class)
class CertificateActivityTest {

    @Test
    fun requestAndVerify() {
        val server = CloudTestServer.server
        // Each test logs in with its own number, so each works on a separate account.
        phoneLogin("13700000003")
        val activity = Robolectric.buildActivity(CertificateActivity::class.java).setup().get()
        val b = activity.binding
        b.content.profile.schoolNameInput.setText("Example University")
        b.content.profile.schoolEmailInput.setText("not-an-email")
        // The click is made only after the view model holds the typed address.
        waitFor { activity.viewModel.schoolEmail.value == "not-an-email" }
        b.buttonCertificateNow.performClick()
        // An address without a valid form is rejected in the inline error text, and the screen
        // stays on the profile page.
        assertEquals(activity.getString(R.string.student_certificate_email_error), b.content.profile.errorTips.text.toString())

        b.content.profile.schoolEmailInput.setText("me@uni.example.edu")
        waitFor { activity.viewModel.schoolEmail.value == "me@uni.example.edu" }
        b.buttonCertificateNow.performClick()
        // Child 1 of the view switcher is the code-entry page, reached once the server has sent a
        // code.
        waitFor { b.content.viewSwitcher.displayedChild == 1 }
        // The test server records the last code it sent, which lets the test type the right one.
        val code = server.lastCode!!

        // Picks a six-digit code that surely differs from the real one: "000001" if the real code
        // is "000000", otherwise "000000".
        b.content.verify.captchaView.setText(if (code == "000000") "000001" else "000000")
        b.buttonCertificateNow.performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.contains("wrong code") == true }

        b.content.verify.captchaView.setText(code)
        b.buttonCertificateNow.performClick()
        waitFor { activity.isFinishing }
        assertEquals(activity.getString(R.string.student_certificate_code_verified), ShadowToast.getTextOfLatestToast())

        // Student info is fetched again after verification, and the local user and the server
        // account must both show student status.
        UserBehavior.instance.fetchStudentInfo(null)
        waitFor { User.instance.isStudent() }
        assertTrue(server.accounts[User.instance.loginInfo!!.uid]!!.student)
    }

    /** Rules opens a dialog that Back cannot close: it shows the rules and leaves by its close image. */
    @Test
    fun rulesShowTheStepsAndCloseByTheCloseImage() {
        phoneLogin("13700000004")
        val activity = Robolectric.buildActivity(CertificateActivity::class.java).setup().get()
        activity.binding.buttonRules.performClick()
        val dialog = ShadowDialog.getLatestDialog() as StudentAuthRuleDialog
        // Every TextView text in the dialog is gathered, and the list doubles as the assertion
        // message so a failure shows what was there.
        val texts = views(dialog.window!!.decorView).filterIsInstance<TextView>().map { it.text.toString() }
        assertTrue(texts.toString(), texts.any { it.contains("verification code") })
        val close = dialog.findViewById<View>(R.id.iv_close)!!
        // The close control must be a visible ImageView with an image set.
        assertTrue(close is ImageView && close.visibility == View.VISIBLE && close.drawable != null)
        close.performClick()
        assertFalse(dialog.isShowing)
    }
}
