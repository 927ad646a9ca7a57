/*
 * Checks the Mine tab in two states. After an SMS login, the nickname must match the server
 * account and the login frame must be hidden. For a tourist with the service section enabled, the
 * helper row must open VipServiceDialog, whose copy button puts the service account text on the
 * clipboard and closes the dialog. MainActivity is opened straight on the Mine tab through the
 * target-tab extra.
 */
package com.cf.scan.modules.tabmine

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cf.scan.main.MainActivity
import com.cf.scan.modules.tabnavigator.TabIndex
import com.cmcm.notemaster.R
import lib.cloud.config.core.CloudConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import standin.cloud.CloudTestServer
import standin.cloud.CloudTestServer.phoneLogin
import standin.cloud.CloudTestServer.waitFor

/** The Mine tab: the account after an SMS login, and the helper row's customer-service dialog. */
@RunWith(RobolectricTestRunner::class)
class MineUserTest {

    @Test
    fun loggedInUserShownOnMineTab() {
        val uid = phoneLogin("13600000004")
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("extra_target_tab_index", TabIndex.TAB_MINE.ordinal)
        // The target tab index is the TAB_MINE ordinal, so no tab click is needed.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The nickname view may be missing or empty until the tab loads the account, hence the
        // null-safe polling.
        waitFor { main.findViewById<TextView>(R.id.mine_nick)?.text?.isNotEmpty() == true }
        // The name shown must be the nick the test server holds for this uid.
        assertEquals(CloudTestServer.server.accounts[uid]!!.nick, main.findViewById<TextView>(R.id.mine_nick).text.toString())
        // A logged-in user does not see the login frame.
        assertEquals(View.GONE, main.findViewById<View>(R.id.mine_login_fr).visibility)
    }

    @Test
    fun theHelperRowShowsTheServiceDialogThatCopiesTheWechatAccount() {
        CloudTestServer.touristLogin()
        // The service section is switched on before the activity is built, and the row then
        // appears later, once the tab is visible.
        CloudConfig.setSection(3, "section_mine_service_button", JSONObject("""{"show":1}"""))
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, MainActivity::class.java).putExtra("extra_target_tab_index", TabIndex.TAB_MINE.ordinal)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitFor { main.findViewById<View>(R.id.contact_helper_container)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.contact_helper_container).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is VipServiceDialog && dialog.isShowing)
        dialog.findViewById<View>(R.id.vip_services_copy_wechat).performClick()
        // The first item of the primary clip is compared with the dialog's account string.
        val clip = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text
        assertEquals(app.getString(R.string.vip_service_wechat), clip.toString())
        // Copying also dismisses the dialog.
        assertTrue(!dialog.isShowing)
    }
}
