/*
 * Shows that a banner section served by the test server travels through the start-up config pull
 * into the scan tab's banner view. The local copy is cleared first, so only the pull can switch
 * the banner on.
 */
package com.cf.scan.modules.tabscan

import android.view.View
import com.cf.scan.main.MainActivity
import com.cf.scan.main.MainApplication
import com.cmcm.notemaster.R
import lib.cloud.config.core.CloudConfig
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import standin.cloud.CloudTestServer
import standin.cloud.CloudTestServer.waitFor

/** The cloud config pulled at start reaches the scan tab's banner. */
@RunWith(RobolectricTestRunner::class)
class ScanBannerConfigTest {

    @Test
    fun configuredBannerShowsOnScanTab() {
        val server = CloudTestServer.server
        // Func 3, section "section_home_banner_top" with show 1 and high display limits, as the
        // server's config response.
        server.cloudConfig = """[{"func":3,"section":"section_home_banner_top",
            "data":{"show":1,"max_time":1000,"max_daytime":1000,"image_url":"","open_url":"https://example.org/"}}]"""
        // Clearing the section makes the value read below come only from the pull.
        CloudConfig.setSection(3, "section_home_banner_top", null)
        MainApplication.init() // what WelcomeActivity runs once the agreement is accepted
        // getInt falls back to 0 until the pulled section arrives with show 1.
        waitFor { CloudConfig.getInt(3, "section_home_banner_top", "show", 0) == 1 }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The banner view may not exist until the scan tab has inflated, so it is polled for.
        waitFor { main.findViewById<View>(R.id.tab_scanner_vip_banner) != null }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tab_scanner_vip_banner).visibility)
    }
}
