/*
 * Drives the feedback path end to end: it logs in as a tourist, enables the Mine tab's feedback
 * row in cloud config, opens that tab in MainActivity and follows the intent the row starts into
 * FeedbackActivity. The form is first sent empty, which must be refused with a toast. It is then
 * filled in and sent, which must finish it with the success toast and leave the message in the
 * test server's feedback list.
 */
package com.cf.scan.modules.setting

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import app.storage.PrefsStore
import com.cf.scan.main.MainActivity
import com.cmcm.notemaster.R
import com.google.android.material.tabs.TabLayout
import lib.cloud.config.core.CloudConfig
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.cloud.CloudTestServer
import standin.cloud.CloudTestServer.waitFor

/** Mine → feedback without a feedback page opens the feedback form, which checks and sends it. */
@RunWith(RobolectricTestRunner::class)
class FeedbackActivityTest {

    @Test
    fun feedbackFormChecksItsFieldsAndSendsThem() {
        val server = CloudTestServer.server
        CloudTestServer.touristLogin()
        // The section is written before MainActivity is built, so the screen already sees the row
        // switched on when it is created.
        CloudConfig.setSection(3, "section_me_button_feedback", JSONObject("""{"show":1}"""))
        // The privacy agreement is marked as accepted before the activity starts.
        PrefsStore.getDefault().putBoolean("key_is_agree_privacy_agreement", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab index 2 is clicked, and then the main looper is drained so the tab's content is
        // attached before the feedback container is looked up.
        main.findViewById<TabLayout>(R.id.home_tab_layout).getTabAt(2)!!.view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.feed_back_container).performClick()
        // The started intent is captured and the form is built from it, so the form gets exactly
        // the extras the row passed.
        val intent: Intent = shadowOf(main).nextStartedActivity
        val form = Robolectric.buildActivity(FeedbackActivity::class.java, intent).setup().get()

        form.findViewById<View>(R.id.tv_feedback_commit).performClick()
        assertEquals(form.getString(R.string.feed_back_content_empty_tip), ShadowToast.getTextOfLatestToast())
        form.findViewById<EditText>(R.id.et_feedback_msg).setText("pages come out dark")
        form.findViewById<EditText>(R.id.et_feedback_contact).setText("13800000000")
        form.findViewById<View>(R.id.tv_feedback_commit).performClick()
        // Sending goes through the test server and does not finish at once, so the test polls
        // until the form is finishing.
        waitFor { form.isFinishing }
        assertEquals(form.getString(R.string.mine_feedback_success), ShadowToast.getTextOfLatestToast())
        // The server keeps each feedback body it receives as JSON, and the typed message must be
        // among them.
        assertTrue(server.feedback.any { it.get("content").asString == "pages come out dark" })
    }
}
