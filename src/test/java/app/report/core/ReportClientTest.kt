/*
 * Drives a real MainActivity and waits until the collector run by CloudTestServer has received the
 * report that a tab click produces.
 */
package app.report.core

import app.storage.PrefsStore
import com.cf.scan.main.MainActivity
import com.cmcm.notemaster.R
import com.google.android.material.tabs.TabLayout
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.cloud.CloudTestServer
import standin.cloud.CloudTestServer.waitFor

/** A stats event of the home screen goes through the infoc client to the collector set by infoc.server.address. */
@RunWith(RobolectricTestRunner::class)
class ReportClientTest {
    companion object {
        /** Starts the collector before the app starts, so the app's setting infoc.server.address names it. */
        @BeforeClass @JvmStatic
        fun startCollector() {
            CloudTestServer.server
        }
    }

    @Test
    fun tabClickReportReachesCollector() {
        val server = CloudTestServer.server
        // Stored before the activity is built, so MainActivity starts as if the privacy agreement
        // were already accepted.
        PrefsStore.getDefault().putBoolean("key_is_agree_privacy_agreement", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Tab indices start at 0, so index 2 is the third tab; the report list is then read while
        // holding its own lock.
        main.findViewById<TabLayout>(R.id.home_tab_layout).getTabAt(2)!!.view.performClick()
        // The Mine tab reports type 3 at place 1.
        waitFor { synchronized(server.reports) { server.reports.any { it.contains("tab=3&clicked=1") } } }
    }
}
