package com.cf.scan.modules.tabmine

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.cf.scan.main.MainActivity
import com.cf.scan.modules.tabnavigator.TabIndex
import com.cmcm.notemaster.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.cloud.CloudTestServer
import standin.cloud.CloudTestServer.phoneLogin
import standin.cloud.CloudTestServer.waitFor

/** After an SMS login the Mine tab shows the account and hides the login entry. */
@RunWith(RobolectricTestRunner::class)
class MineUserTest {

    @Test
    fun loggedInUserShownOnMineTab() {
        val uid = phoneLogin("13600000004")
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("extra_target_tab_index", TabIndex.TAB_MINE.ordinal)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        waitFor { main.findViewById<TextView>(R.id.mine_nick)?.text?.isNotEmpty() == true }
        assertEquals(CloudTestServer.server.accounts[uid]!!.nick, main.findViewById<TextView>(R.id.mine_nick).text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.mine_login_fr).visibility)
    }
}
