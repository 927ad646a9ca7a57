/*
 * Holds one lazily started CloudStandIn for the whole JVM and gives tests short ways to reach it:
 * logins that go through the app's own User, UserBehavior and LoginViewModel, plus grant and used,
 * which change or read the logged-in user's record on the server. The login helpers touch server
 * first, so the URL properties are set before the app sends anything.
 */
package standin.cloud

import android.os.Looper
import com.cf.scan.modules.login.viewmodel.LoginViewModel
import com.cf.scan.user.User
import com.cf.scan.user.UserBehavior
import org.robolectric.Shadows.shadowOf

/** One cloud stand-in per test JVM on a free port; the app's API is pointed at it. */
object CloudTestServer {
    val server: CloudStandIn by lazy {
        CloudStandIn().also {
            // start(0) takes any free port; both properties are then pointed at that port on
            // localhost.
            val port = it.start(0)
            System.setProperty("cloud.base.url", "http://127.0.0.1:$port/scannersvc/")
            System.setProperty("infoc.server.address", "http://127.0.0.1:$port")
        }
    }

    /** Runs the main looper until [cond] holds (10 s at most). */
    fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idle only runs tasks already due and never moves the looper clock.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Logs a new tourist in as the app does at its first start. */
    fun touristLogin() {
        server
        User.instance.clearUserInfo(false)
        UserBehavior.instance.startLogin(null)
        waitFor { User.instance.loginInfo?.token != null }
    }

    /** Gives the logged-in user [count] paid uses of [key] (the stand-in's test-only grant). */
    fun grant(key: String, count: Int) = server.grant(User.instance.loginInfo!!.uid!!, key, count)

    /** Uses of [key] the logged-in user has taken. */
    fun used(key: String): Int = server.accounts[User.instance.loginInfo!!.uid!!]!!.used[key] ?: 0

    /** Logs a phone user in through the login view model, as the login screen does; gives the uid. */
    fun phoneLogin(phone: String): String {
        server
        User.instance.clearUserInfo(false)
        val vm = LoginViewModel()
        var sent = -1
        // sendSmsCode reports 0 on success; the code is then read from the server's lastCode.
        vm.sendSmsCode(phone) { sent = it }
        waitFor { sent == 0 }
        var result = -1
        vm.loginWithPhone(phone, server.lastCode!!) { result = it }
        // Login counts as done only once the VIP info has arrived too, so callers see the full
        // user state.
        waitFor { result == 0 && User.instance.vipInfo != null }
        return User.instance.loginInfo!!.uid!!
    }
}
