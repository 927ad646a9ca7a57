/*
 * Tests account start-up, logout and account destruction against CloudTestServer. The test reads
 * the server's accounts map to see which account each step hit. Each test starts a login through
 * MainApplication.init, UserBehavior.startLogin or phoneLogin, then uses waitFor to poll until
 * User.instance and UserBehavior reach the expected state. The server is started once for the
 * class by reading it in @BeforeClass. User.instance is a single instance shared by all tests, so
 * most tests first clear it or log in.
 */
package com.cf.scan.user

import app.util2.DefaultFormatter
import com.cf.scan.main.MainApplication
import com.cf.scan.user.model.LoginState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cf.scan.modules.profile.ProfileActivity
import com.cf.scan.modules.setting.AboutActivity
import com.cf.scan.modules.tabscan.ShareUnlockDialog
import com.cmcm.notemaster.R
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.cloud.CloudStandIn
import standin.cloud.CloudTestServer
import standin.cloud.CloudTestServer.phoneLogin
import standin.cloud.CloudTestServer.waitFor

/** Start-up account jobs against the cloud stand-in. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    @Test
    fun startSyncsTimeThenTouristLoginThenFastLogin() {
        // Clears the stored user so init starts with no cached uid or token.
        User.instance.clearUserInfo(false)
        MainApplication.init() // what WelcomeActivity runs once the agreement is accepted
        // Waits for three things: the clock sync has run, the login state has returned to idle,
        // and a uid has been stored.
        waitFor { DefaultFormatter.lastSyncTime != 0L && UserBehavior.instance.loginState == LoginState.IDLE && User.instance.loginInfo?.uid != null }
        val uid = User.instance.loginInfo!!.uid!!
        val account = server.accounts[uid]!!
        assertTrue(account.tourist)
        assertEquals(1, User.instance.loginInfo!!.isTourist)
        // The first start created a new tourist account on the server.
        assertTrue(account.isNew)

        MainApplication.init() // next start: the cached uid/token log in fast
        // The second start reuses the cached uid and token. The server marks the account as no
        // longer new, and the VIP info is fetched.
        waitFor { !account.isNew && User.instance.vipInfo != null }
        assertEquals(uid, User.instance.loginInfo!!.uid)
        assertEquals(0, User.instance.vipInfo!!.isVip)
    }

    @Test
    fun fastLoginWithDestroyedAccountIsRefused() {
        User.instance.clearUserInfo(false)
        MainApplication.init()
        waitFor { UserBehavior.instance.loginState == LoginState.IDLE && User.instance.loginInfo?.uid != null }
        val uid = User.instance.loginInfo!!.uid!!
        // The account is marked destroyed on the server while the client still holds its uid and
        // token.
        server.accounts[uid]!!.destroyed = true
        var result: Pair<Int, String?>? = null
        UserBehavior.observeLoginState().subscribe(object : app.login3.UnbindCallback {
            override fun onSuccess() { result = 0 to null }
            override fun onFailure(code: Int, msg: String?) { result = code to msg }
        })
        // Clears anything written during subscribe, so waitFor only sees the outcome of the login
        // started next.
        result = null
        UserBehavior.instance.startLogin(null)
        waitFor { result != null }
        assertEquals(CloudStandIn.ERR_DESTROYED, result!!.first)
        // The refused login leaves the local login info in place.
        assertNotEquals(null, User.instance.loginInfo)
    }

    @Test
    fun logoutFromProfileGoesBackToTourist() {
        val uid = phoneLogin("13900000001")
        // The invite link carries the uid of the account that is logged in.
        assertTrue(ShareUnlockDialog.shareUrl.contains("id=$uid&"))
        Robolectric.buildActivity(ProfileActivity::class.java).setup().get()
            .findViewById<View>(R.id.tv_logout).performClick()
        // Logging out ends with a different, tourist uid. On the server, the old account's token
        // is cleared.
        waitFor { User.instance.loginInfo?.uid.let { it != null && it != uid } }
        assertEquals(null, server.accounts[uid]!!.token)
        assertEquals(1, User.instance.loginInfo!!.isTourist)
        // the scan tab's invite link now names the account logged in after the first
        assertTrue(ShareUnlockDialog.shareUrl.contains("id=${User.instance.loginInfo!!.uid}&"))
    }

    @Test
    fun destroyAccountFromAbout() {
        val uid = phoneLogin("13900000002")
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        about.findViewById<View>(R.id.ll_destroy_account).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Confirms the destroy dialog by clicking the view whose text equals the confirm string.
        clickText(dialog.window!!.decorView, about.getString(R.string.common_confirm))
        waitFor { about.isFinishing && User.instance.loginInfo?.uid.let { it != null && it != uid } }
        assertTrue(server.accounts[uid]!!.destroyed)
        // the phone is free again: a new login makes a new account
        assertNotEquals(uid, phoneLogin("13900000002"))
    }

    @Test
    fun expiredTokenStartsTouristLoginOnce() {
        User.instance.clearUserInfo(false)
        UserBehavior.instance.startLogin(null)
        waitFor { User.instance.loginInfo?.token != null && UserBehavior.instance.loginState == LoginState.IDLE }
        val uid = User.instance.loginInfo!!.uid!!
        // The server now holds a different token for this account than the one the client cached.
        server.accounts[uid]!!.token = "expired"
        UserBehavior.instance.startLogin(null)
        // The next login is refused and a new tourist login follows, which gives a different uid.
        waitFor { User.instance.loginInfo?.uid.let { it != null && it != uid } }
        assertEquals(1, User.instance.loginInfo!!.isTourist)
    }

    private fun clickText(v: View, text: String): Boolean {
        // A depth-first search for the first TextView whose text matches exactly. It returns false
        // if none is found.
        if (v is TextView && v.text.toString() == text) return v.performClick()
        return v is ViewGroup && (0 until v.childCount).any { clickText(v.getChildAt(it), text) }
    }

    companion object {
        val server get() = CloudTestServer.server

        @BeforeClass @JvmStatic
        fun startServer() { server }
    }
}
