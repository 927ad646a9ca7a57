/*
 * Walks the SMS login screen through its checks in order against CloudTestServer: a malformed
 * number, a request for a code, a missing agreement tick, a wrong code and then the right one.
 * Each step clicks a button and reads the latest toast, waiting with waitFor only where the step
 * goes to the server. The account held by User moves from tourist to a bound mobile account only
 * after the right code is entered.
 */
package com.cf.scan.modules.login

import com.cf.scan.user.User
import com.cmcm.notemaster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import standin.cloud.CloudTestServer
import standin.cloud.CloudTestServer.waitFor

/** SMS login on the login screen against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {

    /**
     * Resolves a string resource, which the test compares with the latest toast text.
     */
    private fun toast(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    @Test
    fun smsLogin() {
        val server = CloudTestServer.server
        // The test starts from a state with no user info.
        User.instance.clearUserInfo(false)
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val b = activity.binding

        b.phoneEditText.setText("12345")
        b.getCodeText.performClick()
        // A five-digit number fails the local check, so the toast is set synchronously and no
        // request is sent.
        assertEquals(toast(R.string.login_invalid_phone_num), ShadowToast.getTextOfLatestToast())

        b.phoneEditText.setText("13800138000")
        b.getCodeText.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == toast(R.string.login_get_verification_code_success) }
        // CloudTestServer keeps the last code it sent, so the test can enter it without receiving
        // an SMS.
        val code = server.lastCode!!

        b.checkAgreement.isChecked = false
        b.verificationCodeEditText.setText(code)
        b.loginText.performClick()
        // With the agreement unticked, login is refused locally before the code is checked.
        assertEquals(toast(R.string.login_argee_agreement), ShadowToast.getTextOfLatestToast())

        b.checkAgreement.isChecked = true
        // The wrong code is always different from the real one: if the real code is 000000 the
        // test sends 000001, and otherwise it sends 000000.
        b.verificationCodeEditText.setText(if (code == "000000") "000001" else "000000")
        b.loginText.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == toast(R.string.login_verification_code_invalid) }
        // The failed attempt leaves the session as a tourist.
        assertEquals(1, User.instance.loginInfo!!.isTourist)

        b.verificationCodeEditText.setText(code)
        b.loginText.performClick()
        waitFor { activity.isFinishing }
        assertEquals(toast(R.string.login_success), ShadowToast.getTextOfLatestToast())
        assertEquals(0, User.instance.loginInfo!!.isTourist)
        // The account stored under the new uid on CloudTestServer carries the number that was
        // entered.
        assertEquals("13800138000", server.accounts[User.instance.loginInfo!!.uid]!!.phone)
        assertTrue(User.instance.loginInfo!!.isMobileBound == 1)
    }
}
