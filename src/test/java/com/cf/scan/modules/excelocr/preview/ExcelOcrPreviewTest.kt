/*
 * Stores one Excel record through ExcelOcrUtil.insert and opens the preview for it as a tourist
 * with no grants, then taps export. The test expects the gate's waiting dialog to appear and
 * close, and then nothing more: no other dialog, no check-failed toast and no saved path. The
 * insert callback and the later waits keep the steps in order.
 */
package com.cf.scan.modules.excelocr.preview

import android.os.Looper
import android.util.Base64
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.cf.scan.modules.excelocr.ExcelOcrUtil
import com.cf.scan.repo.bean.ExcelResultBean
import com.cmcm.notemaster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.cloud.CloudTestServer

/** The Excel preview's "export Excel", which an unpaid user may not pass. */
@RunWith(RobolectricTestRunner::class)
class ExcelOcrPreviewTest {

    @Test
    fun exportExcelStopsAtTheGateForAnUnpaidUser() {
        CloudTestServer.touristLogin()
        // nanoTime keeps the record id unique to each run.
        val id = "excel${System.nanoTime()}"
        var stored = false
        // The cell payload is "cells" Base64-encoded without line wraps; the callback flips
        // stored, and the next line blocks until it has run.
        ExcelOcrUtil.insert(ExcelResultBean(null, id, Base64.encodeToString("cells".toByteArray(), Base64.NO_WRAP), "", System.currentTimeMillis())) { stored = true }
        CloudTestServer.waitFor { stored }

        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ExcelOcrPreviewActivity.startWebActivity(caller, id, "Excel", false)
        val preview = Robolectric.buildActivity(ExcelOcrPreviewActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // Clicking export before the record has loaded would exercise a different path, so wait
        // until excelResult is set.
        CloudTestServer.waitFor { preview.excelResult != null }
        preview.findViewById<View>(R.id.export_2_excel).performClick()
        // The gate shows its waiting dialog, asks the service, and closes it; for an unpaid user
        // (not a yearly member) nothing follows: no save, no share sheet.
        val gateDialog = ShadowDialog.getLatestDialog()
        assertTrue(gateDialog.isShowing)
        CloudTestServer.waitFor { !gateDialog.isShowing }
        // The sleep and idle give any work posted after the dialog closes a chance to run before
        // the checks.
        Thread.sleep(300); shadowOf(Looper.getMainLooper()).idle()
        // The latest dialog is still the same object, so nothing opened a new dialog after the
        // gate.
        assertSame(gateDialog, ShadowDialog.getLatestDialog())
        assertNotEquals(preview.getString(R.string.vip_permission_check_failed), ShadowToast.getTextOfLatestToast())
        // Elvis maps a null path to "", so this passes whether path is null or empty; either way
        // no file was written.
        assertEquals("", preview.excelResult!!.path ?: "")
    }
}
