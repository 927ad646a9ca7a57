/*
 * Logs in a tourist, starts a WeChat and an Alipay payment through PayModule.convert, and checks
 * on CloudTestServer that both orders were made for that user and that neither was paid, so VIP
 * stays off.
 */
package app.scan.core.modules.pay.module

import androidx.appcompat.app.AppCompatActivity
import com.cf.scan.user.User
import com.cmcm.notemaster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import standin.cloud.CloudTestServer
import standin.cloud.CloudTestServer.waitFor
import java.lang.ref.SoftReference

/** VIP purchase from the web page's pay bridge: orders are made, none gets paid. */
@RunWith(RobolectricTestRunner::class)
class PayModuleTest {

    @Test
    fun wechatAndAlipayOrdersEndUnpaid() {
        val server = CloudTestServer.server
        CloudTestServer.touristLogin()
        // Orders are filtered by this uid because the server's order map may also hold orders made
        // by other tests.
        val uid = User.instance.loginInfo!!.uid
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pay = PayModule(SoftReference(activity))

        // No callback is given here, so the test can only wait on the toast that follows.
        pay.convert(activity, "wechatPay", """{"payType":1,"action":1}""", null)
        waitFor { ShadowToast.getTextOfLatestToast() == "\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1" } // "install WeChat first"
        assertEquals(listOf("wx"), server.orders.values.filter { it.uid == uid }.map { it.channel })

        var result: String? = null
        // The callback's argument carries the outcome as text, which for this payment contains
        // cancel.
        pay.convert(activity, "aliPay", """{"payType":2,"action":1}""", object : app.scan.convert.api.ConvertService.ConvertCallback {
            override fun onResult(filePath: String?) { result = filePath }
        })
        waitFor { result != null }
        assertTrue(result!!.contains("cancel"))
        assertEquals(activity.getString(R.string.common_pay_cancle), ShadowToast.getTextOfLatestToast())
        val orders = server.orders.values.filter { it.uid == uid }
        assertEquals(setOf("wx", "alipay"), orders.map { it.channel }.toSet())
        assertFalse(orders.any { it.paid })
        // A missing vipInfo counts as 0, the same as a non-VIP user.
        assertEquals(0, User.instance.vipInfo?.isVip ?: 0)
    }
}
