/*
 * Drives PDF page extraction end to end under Robolectric. It writes a four-page PDF with PDFBox
 * and picks it on the file-selection screen. It then follows each recorded intent into the convert
 * and extract screens, keeps pages two and three, and checks the archive handed to the document
 * screen. Each screen is built from the intent its predecessor started, so the steps must run in
 * this order. The kept pages are identified only by the width of their rendered images.
 */
package com.cf.scan.modules.pdf.extract

import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Looper
import app.util.AppContext
import com.cf.scan.common.ConvertType
import com.cf.scan.common.FileType
import com.cf.scan.modules.docedit.DocumentActivity
import com.cf.scan.modules.file.data.ArchiveResponse
import com.cf.scan.modules.pdf.convert.PdfConvertActivity
import com.cf.scan.modules.pdf.edit.PdfEditActivity
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.scan.modules.talrotor.selectdoc.SelectFileActivity
import com.tencent.mmkv.MMKV
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Page extraction, started from the file-selection screen on a PDF the test makes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfExtractTest {

    /**
     * Runs before each test: the screens reach the application through AppContext and store
     * settings in MMKV, which must be initialized before first use.
     */
    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.context = app
        MMKV.initialize(app)
    }

    /**
     * Waits for the activity's next started intent, running the main looper every 10 ms for up to
     * 20 seconds, for starts that only happen after posted work has run; once the deadline passes,
     * the !! on return throws instead of handing back null.
     */
    private fun nextStarted(activity: Activity): android.content.Intent {
        val end = System.currentTimeMillis() + 20000
        var next = shadowOf(activity).nextStartedActivity
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(activity).nextStartedActivity
        }
        return next!!
    }

    @Test
    fun extractPagesTwoAndThreeOfAFourPagePdf() {
        // Pages 1..4 are 200, 250, 300 and 350 points wide, so their images tell them apart.
        val file = File(RuntimeEnvironment.getApplication().filesDir, "extract-four.pdf")
        // PDFBox writes the four pages to the app's files directory, and use closes the document
        // after the save.
        PDDocument().use { doc ->
            listOf(200f, 250f, 300f, 350f).forEach { doc.addPage(PDPage(PDRectangle(it, 300f))) }
            doc.save(file)
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SelectFileActivity.start(host, ConvertType.PDF_EXTRACT)
        // Each screen is built from the intent its predecessor recorded, so this chain has to be
        // followed in order.
        val select = Robolectric.buildActivity(SelectFileActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Calling the list's click listener with the file stands in for a tap on its row.
        select.curVM.fileItemListener!!.onFileClicked(FileItemBean(file.path, FileType.FILE))
        val convert = Robolectric.buildActivity(PdfConvertActivity::class.java, shadowOf(select).nextStartedActivity).setup().get()
        // The convert screen does not start extraction at once, so this read polls through
        // nextStarted instead of taking the intent directly.
        val extract = Robolectric.buildActivity(PdfExtractActivity::class.java, nextStarted(convert)).setup().get()

        val items = extract.viewModel.items
        assertEquals(4, items.size)
        // Only the second and third pages stay checked.
        items[0].checked.set(false)
        items[1].checked.set(true)
        items[2].checked.set(true)
        extract.binding.extractButton.performClick()

        // The editor is started last, over the document screen.
        assertEquals(PdfEditActivity::class.java.name, nextStarted(extract).component!!.className)
        // Robolectric's nextStartedActivity removes the most recent start on each read, so once
        // the editor has been taken, this read yields the document screen.
        val document = shadowOf(extract).nextStartedActivity
        assertEquals(DocumentActivity::class.java.name, document.component!!.className)
        // The archive's files are pages two and three rendered at 120 dpi: 250 * 120 / 72 =
        // 416.67, kept as 416, and 300 * 120 / 72 = 500.
        val archive = document.getParcelableExtra<ArchiveResponse>("extra_archive_target_bean")!!
        assertEquals(com.cf.scan.repo.filecore.FileType.PDF_EXTRACT, archive.fileType)
        // 120 dpi renders a page w points wide w * 120 / 72 pixels wide.
        assertEquals(listOf(416, 500), archive.fileInfoList.map { BitmapFactory.decodeFile(it.path).width })
    }
}
