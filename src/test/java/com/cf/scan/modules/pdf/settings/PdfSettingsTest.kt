/*
 * Opens the PDF settings screen, flips the page-margins switch, and checks that leaving by back
 * returns RESULT_OK with a PdfSetting whose showEdge is on.
 */
package com.cf.scan.modules.pdf.settings

import android.app.Activity
import android.view.View
import com.cf.scan.modules.pdf.core.PdfSetting
import com.cmcm.notemaster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** PDF settings: the page-margins row's switch turns margins on in the setting handed back. */
@RunWith(RobolectricTestRunner::class)
class PdfSettingsTest {

    @Test
    fun marginSwitchTurnsPageMarginsOn() {
        val settings = Robolectric.buildActivity(PdfSettingsActivity::class.java).setup().get()
        // menu_switch is searched for only inside the margins row, so a switch in another row
        // cannot be picked up.
        val switch = settings.findViewById<View>(R.id.menu_pdf_edge).findViewById<View>(R.id.menu_switch)
        assertTrue(switch.isShown)
        switch.performClick()
        // Going back is what hands the edited setting to the caller, so the result is read only
        // after this call.
        settings.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        val result = shadowOf(settings).resultIntent.getParcelableExtra<PdfSetting>(PdfSettingsActivity.EXTRA_SETTING)
        assertTrue(result!!.showEdge)
    }
}
