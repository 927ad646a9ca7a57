/*
 * Logs in two fresh users in turn, records an invite between their uids on CloudTestServer, then
 * starts MainActivity and logs in again. The test passes once the latest dialog is a
 * FreeVipInvitedSuccessfulDialog and it is showing.
 */
package app.startup

import com.cf.scan.main.MainActivity
import com.cf.scan.modules.freevip.FreeVipInvitedSuccessfulDialog
import com.cf.scan.user.User
import com.cf.scan.user.UserBehavior
import com.cf.scan.user.model.LoginState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import standin.cloud.CloudTestServer
import standin.cloud.CloudTestServer.waitFor

/** An invited user gets the free-VIP pop on the main screen once. */
@RunWith(RobolectricTestRunner::class)
class FreeVipInviteTest {

    @Test
    fun invitedUserSeesFreeVipPop() {
        val server = CloudTestServer.server
        // Each pass clears the stored user info before starting a new login. The second element is
        // the user still logged in when the loop ends, so it is the invitee.
        val (inviter, invitee) = List(2) {
            User.instance.clearUserInfo(false)
            UserBehavior.instance.startLogin(null)
            // Waits for both a token and the login state back at IDLE, so the uid is read only
            // after the login has fully finished.
            waitFor { User.instance.loginInfo?.token != null && UserBehavior.instance.loginState == LoginState.IDLE }
            User.instance.loginInfo!!.uid!!
        }
        server.invite(inviter, invitee)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        UserBehavior.instance.startLogin(null) // the invitee's next login: MainActivity asks for the pop
        waitFor { ShadowDialog.getLatestDialog() is FreeVipInvitedSuccessfulDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
