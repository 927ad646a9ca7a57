/*
 * Tests the conversion screen. Opened through its start helper, it shows a PDF-to-other grid of
 * four cards and an other-to-PDF grid. The first card starts SelectFileActivity with PDF_2_WORD,
 * and the fourth to-PDF card starts the image picker. Opened as it is for a PDF shared in, for a
 * tourist it shows the usage-over toast and starts nothing.
 */
package com.cf.scan.modules.talrotor

import android.Manifest
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.cf.scan.common.ConvertType
import com.cf.scan.common.FileType
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.scan.modules.talrotor.selectdoc.SelectFileActivity
import com.cmcm.notemaster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.cloud.CloudTestServer
import java.io.File

/** The document-conversion screen: its two card grids, and its VIP-gated entry for a file shared in. */
@RunWith(RobolectricTestRunner::class)
class TalroTorActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun cardsOpenFileSelectionOrTheImagePicker() {
        // Opened as the home tab's banner does, once storage may be written.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val home = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The helper starts the screen from the host, and the test builds it from the intent it
        // recorded.
        TalroTorActivity.startActivity(home)
        val screen = Robolectric.buildActivity(TalroTorActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Rows.of lays out each grid so its cards are bound and readable.
        val fromPdf = Rows.of(screen.viewBinding.pdfToOtherRecyclerview)
        val toPdf = Rows.of(screen.viewBinding.otherToPdfRecyclerview)
        assertEquals(4, fromPdf.size)
        // A card's text is its single label followed by the newline that Rows.text adds.
        assertEquals(app.getString(R.string.doc_convert_pdf_to_word) + "\n", Rows.text(fromPdf[0]))
        assertEquals(app.getString(R.string.doc_convert_pic_to_pdf) + "\n", Rows.text(toPdf[3]))
        fromPdf[0].performClick()
        val select = shadowOf(screen).nextStartedActivity
        assertEquals(SelectFileActivity::class.java.name, select.component!!.className)
        // The conversion type travels as a serializable extra.
        assertEquals(ConvertType.PDF_2_WORD, select.getSerializableExtra(SelectFileActivity.EXTRA_CONVERT_TYPE))
        toPdf[3].performClick()
        // The picker is checked by class name as a string.
        assertEquals("com.cf.scan.modules.imagepicker.ImagePickerWithResult", shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSharedPdfIsStoppedByTheGateForAnUnpaidUser() {
        // A tourist account has not paid, so it meets the gate.
        CloudTestServer.touristLogin()
        // The file holds only a PDF header line, which is enough for a path the screen accepts.
        val pdf = File(app.filesDir, "shared.pdf").apply { writeText("%PDF-1.4") }
        // The intent MainActivity hands on for a PDF sent to "PDF to Word" (PdfToWordActivity).
        val intent = Intent(app, TalroTorActivity::class.java).putExtra("file_from", 2)
            .putParcelableArrayListExtra("extra_file_item", arrayListOf(FileItemBean(pdf.path, FileType.FILE)))
            .putExtra("extra_convert_type", ConvertType.PDF_2_WORD)
        val screen = Robolectric.buildActivity(TalroTorActivity::class.java, intent).setup().get()
        val over = app.getString(R.string.use_time_over)
        // The gate reports the usage-over toast instead of going on.
        CloudTestServer.waitFor { ShadowToast.getTextOfLatestToast() == over }
        // Nothing is started when the gate stops the user.
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
