/*
 * Logs in a tourist with no granted uses and runs TalroTorGate.checkPermission, expecting the
 * use-over toast and no call of the pass callback.
 */
package app.scan.vip.gate

import androidx.appcompat.app.AppCompatActivity
import com.cf.scan.user.User
import com.cmcm.notemaster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.cloud.CloudTestServer
import standin.cloud.CloudTestServer.waitFor

/** The VIP gate stops an unpaid user (the stand-in, like the service, grants such a user no uses). */
@RunWith(RobolectricTestRunner::class)
class VipGateTest {

    @Test
    fun conversionRefusedForUnpaidUser() {
        CloudTestServer.touristLogin()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var passed = false
        // passed is set only if the gate calls back, which must not happen for this user.
        TalroTorGate().checkPermission(activity) { _, _ -> passed = true }
        val overText = activity.getString(R.string.use_time_over)
        // Waiting for the toast first makes sure the gate's check has finished before passed is
        // read.
        waitFor { ShadowToast.getTextOfLatestToast() == overText }
        assertFalse(passed)
        assertEquals(0, User.instance.vipInfo?.isVip ?: 0)
    }
}
