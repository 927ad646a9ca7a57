/*
 * Tests PDF merge and PDF-to-pictures as started from the file-selection screen, using PDFs that
 * PDFBox writes for each test. pdf() makes blank pages of the given widths. selectFile() opens
 * SelectFileActivity for a convert type through its start() method. convert() builds the
 * PdfConvertActivity that the selection started and polls until it opens DocumentActivity, then
 * returns the archive from that intent. Files are passed in through the view model's file
 * listener, not by tapping list rows. A password-protected PDF checks that a failed open shows a
 * toast and opens no document.
 */
package com.cf.scan.modules.pdf.convert

import android.app.Activity
import android.os.Looper
import android.view.View
import app.util.AppContext
import com.cf.scan.common.ConvertType
import com.cf.scan.common.FileType
import com.cf.scan.modules.docedit.DocumentActivity
import com.cf.scan.modules.file.data.ArchiveResponse
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.scan.modules.talrotor.selectdoc.SelectFileActivity
import com.tencent.mmkv.MMKV
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.robolectric.shadows.ShadowToast
import standin.cloud.CloudTestServer
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Merge and PDF-to-pictures, started from the file-selection screen on PDFs the test makes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfConvertTest {

    /**
     * Robolectric creates a new application for each test, so AppContext and MMKV are set up again
     * before each one.
     */
    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.context = app
        MMKV.initialize(app)
    }

    /** A PDF of blank pages with the given widths (in points). */
    private fun pdf(name: String, vararg widths: Float): FileItemBean {
        val file = File(RuntimeEnvironment.getApplication().filesDir, "$name.pdf")
        PDDocument().use { doc ->
            widths.forEach { doc.addPage(PDPage(PDRectangle(it, 300f))) }
            doc.save(file)
        }
        // The plain FileType here comes from com.cf.scan.common, unlike the repo FileType used in
        // the assertions.
        return FileItemBean(file.path, FileType.FILE)
    }

    private fun selectFile(type: ConvertType): SelectFileActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SelectFileActivity.start(host, type)
        return Robolectric.buildActivity(SelectFileActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /** Runs the convert screen the selection screen started and returns the archive it opens. */
    private fun convert(from: Activity): ArchiveResponse {
        // Each call to nextStartedActivity removes an intent from the queue, so the selection
        // screen's intent is used here only once.
        val convert = Robolectric.buildActivity(PdfConvertActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        val end = System.currentTimeMillis() + 20000
        var next = shadowOf(convert).nextStartedActivity
        // Polls for up to 20 seconds, idling the main looper, until the convert screen starts
        // something.
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(convert).nextStartedActivity
        }
        // The !! fails the test if nothing was started before the deadline.
        assertEquals(DocumentActivity::class.java.name, next!!.component!!.className)
        return next.getParcelableExtra("extra_archive_target_bean")!!
    }

    @Test
    fun mergeTwoPdfs() {
        val select = selectFile(ConvertType.PDF_MERGE)
        select.curVM.fileItemListener!!.onFileChecked(false, pdf("merge-a", 200f, 250f))
        // Two files of two and one pages are checked, and the merge button is pressed only after
        // both.
        select.curVM.fileItemListener!!.onFileChecked(false, pdf("merge-b", 300f))
        select.findViewById<View>(com.cmcm.notemaster.R.id.tv_pdf_merge).performClick()
        val archive = convert(select)
        assertEquals(com.cf.scan.repo.filecore.FileType.PDF_MERGE, archive.fileType)
        // The merged archive keeps one file per page: 2 + 1 = 3.
        assertEquals(3, archive.fileInfoList.size)
    }

    @Test
    fun pdfToPicturesMakesOneImagePerPageInANewArchive() {
        val select = selectFile(ConvertType.PDF_2_PIC)
        // Clicking a file starts the conversion right away, with no confirm button.
        select.curVM.fileItemListener!!.onFileClicked(pdf("pictures", 200f, 250f, 300f))
        val archive = convert(select)
        assertEquals(com.cf.scan.repo.filecore.FileType.PDF_2_PIC, archive.fileType)
        assertTrue(archive.archiveId!!.isNotEmpty())
        // 120 dpi renders a page w points wide w * 120 / 72 pixels wide.
        assertEquals(listOf(333, 416, 500), archive.fileInfoList.map { android.graphics.BitmapFactory.decodeFile(it.path).width })
    }

    @Test
    fun aPdfThatCannotBeOpenedMakesNoArchive() {
        val locked = File(RuntimeEnvironment.getApplication().filesDir, "locked.pdf")
        PDDocument().use { doc ->
            doc.addPage(PDPage())
            // A user password is set, so PDFBox cannot open the file without it, and the
            // conversion fails.
            doc.protect(StandardProtectionPolicy("owner", "user", AccessPermission()))
            doc.save(locked)
        }
        val select = selectFile(ConvertType.PDF_2_PIC)
        select.curVM.fileItemListener!!.onFileClicked(FileItemBean(locked.path, FileType.FILE))
        val convert = Robolectric.buildActivity(PdfConvertActivity::class.java, shadowOf(select).nextStartedActivity).setup().get()
        val failed = convert.getString(com.cmcm.notemaster.R.string.pdf_extract_failed)
        // The error toast appears asynchronously, so the test waits for the pdf_extract_failed
        // text.
        CloudTestServer.waitFor { ShadowToast.getTextOfLatestToast() == failed }
        // No DocumentActivity is started, so no archive is made.
        assertNull(shadowOf(convert).nextStartedActivity)
    }
}
