/*
 * Tests the PDF editor, opened as the document screen's export action opens it, on page images the
 * test stores through ArchiveTask. openEditor() runs ExportPdfAction on a plain host and builds
 * the editor from the intent it starts. save() sets a file name, clicks save and waits for that
 * file in AppEnvironment.documentDir. The settings tests open the settings screen for a result,
 * change one option, go back and hand the result to the editor before saving. The saved PDF is
 * then read with PDFBox to check pages, password, page box and pixels. idleUntil() is the shared
 * wait, failing with "timed out" after 20 seconds.
 */
package com.cf.scan.modules.pdf.edit

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RadioGroup
import com.cmcm.notemaster.R
import app.archive.model.ArchiveInfo
import app.archive.model.RequestFileInfo
import app.archive.task.ArchiveTask
import app.share.export.ExportPdfAction
import app.util.AppContext
import app.util2.AppEnvironment
import com.cf.scan.modules.file.IODispatcher
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.repo.filecore.FileType
import com.tencent.mmkv.MMKV
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import com.cf.scan.modules.pdf.core.PdfPage
import com.cf.scan.modules.pdf.core.PdfPageDirection
import com.cf.scan.modules.pdf.core.PdfPageNumGravity
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Assert.assertNull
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
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The PDF editor as the document screen's "export PDF" opens it, on page images the test makes. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfEditTest {
    /**
     * Set in setUp, because Robolectric gives each test a new application.
     */
    private lateinit var app: Application

    @Before
    fun setUp() {
        app = RuntimeEnvironment.getApplication()
        AppContext.context = app
        MMKV.initialize(app)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // Reports a timeout as an assertion failure instead of letting the test go on with a false
        // condition.
        assertTrue("timed out", done())
    }

    /** An archive of [count] white page images, as the scanner stores them. */
    private fun archive(name: String, count: Int): List<ResponseFileInfo> {
        // NORMAL is the archive type given to these scanned pages.
        val builder = ArchiveInfo.ArchiveInfoBuilder().setFileType(FileType.NORMAL)
        repeat(count) { n ->
            val file = File(app.cacheDir, "$name-$n.jpg")
            // The white 300x400 pages make any ink, from a watermark or a page number, show up as
            // pixels below full brightness.
            val bitmap = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            builder.addFile(RequestFileInfo(file.path))
        }
        var result: ArchiveTask.ArchiveResult? = null
        IODispatcher.submit(ArchiveTask(builder.build())) { result = it }
        // The archive callback may come on a worker thread; the loop idles the main looper until
        // it has run.
        idleUntil { result != null }
        return result!!.response!!.fileInfoList
    }

    /** Runs the document screen's export action and opens the editor it starts. */
    private fun openEditor(files: List<ResponseFileInfo>): PdfEditActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ExportPdfAction().execute(host, files)
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(PdfEditActivity::class.java, intent).setup().get()
        // The view model fills in a file name after the pages are loaded; the editor is returned
        // only once that name is set.
        idleUntil { activity.viewModel.fileName.get() != "" }
        return activity
    }

    /** Clicks save and waits for the PDF. */
    private fun save(activity: PdfEditActivity, name: String): File {
        activity.viewModel.fileName.set(name)
        // The path is taken from the name, so the test knows where the editor writes without
        // reading the export event.
        val pdf = File(AppEnvironment.documentDir, "$name.pdf")
        // Deleting any earlier file of that name means exists() can only turn true for this save.
        pdf.delete()
        activity.binding.saveContainer.performClick()
        // The test waits for both the file and the export event, so the PDF is complete when it is
        // returned.
        idleUntil { pdf.exists() && activity.viewModel.exportPathEvent.value != null }
        return pdf
    }

    @Test
    fun exportThreePagesToAPdf() {
        val activity = openEditor(archive("export", 3))
        assertEquals(3, activity.viewModel.pageItems.size)
        // One PDF page is made per page image.
        PDDocument.load(save(activity, "pdf-export-three")).use { assertEquals(3, it.numberOfPages) }
    }

    @Test
    fun passwordSetInSettingsIsNeededToOpenTheSavedPdf() {
        val editor = openEditor(archive("password", 2))
        editor.binding.bubbleText.performClick()
        val started = shadowOf(editor).nextStartedActivityForResult
        // The settings class is loaded from the component name in the intent the bubble started.
        @Suppress("UNCHECKED_CAST")
        val settings = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>,
            started.intent).setup().get()
        settings.findViewById<View>(R.id.menu_pdf_password).performClick()
        typeIntoSheet("s3cret")
        // Going back sets the settings result; the test then passes that result to the editor by
        // hand, as Robolectric does not deliver it.
        settings.onBackPressed()
        val result = shadowOf(settings)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(editor).receiveResult(started.intent, result.resultCode, result.resultIntent)

        val pdf = save(editor, "pdf-password")
        try {
            PDDocument.load(pdf).close()
            // Reaching this line means the PDF opened without a password, so the test fails; only
            // InvalidPasswordException counts as a pass.
            fail("opened without the password")
        } catch (expected: InvalidPasswordException) {
        }
        PDDocument.load(pdf, "s3cret").use { assertEquals(2, it.numberOfPages) }
    }

    @Test
    fun pageSizeAndDirectionChosenInSettingsShapeTheSavedPages() {
        val editor = openEditor(archive("pagesize", 1))
        editor.binding.bubbleText.performClick()
        val started = shadowOf(editor).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val settings = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>,
            started.intent).setup().get()
        settings.findViewById<View>(R.id.menu_pdf_page_type).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // RadioGroup.check takes a view id, and the enum ordinal is passed as that id.
        sheet.findViewById<RadioGroup>(R.id.page_size_group).check(PdfPage.A5.ordinal)
        sheet.findViewById<RadioGroup>(R.id.page_direction_group).check(PdfPageDirection.HORIZONTAL.ordinal)
        sheet.dismiss()
        shadowOf(Looper.getMainLooper()).idle() // the sheet hands the choice on when it closes
        settings.onBackPressed()
        val result = shadowOf(settings)
        shadowOf(editor).receiveResult(started.intent, result.resultCode, result.resultIntent)
        PDDocument.load(save(editor, "pdf-a5-landscape")).use {
            val box = it.getPage(0).mediaBox
            // A5 is 148x210 mm, about 420x595 points, so landscape gives a box 595 wide and 420
            // high, within 1 point.
            assertEquals(595f, box.width, 1f)
            assertEquals(420f, box.height, 1f)
        }
    }

    /** Types into the open input sheet and confirms it. */
    private fun typeIntoSheet(text: String) {
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        sheet.findViewById<EditText>(R.id.awesome_input_edt).setText(text)
        button(sheet, app.getString(R.string.action_positive))!!.performClick()
        // A confirmed sheet must be closed afterwards; this fails if the input was rejected.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * Reads the image drawn on a page from the first XObject in its resources; a page whose first
     * XObject is not an image fails with a ClassCastException.
     */
    private fun pageImage(page: PDPage) =
        (page.resources.getXObject(page.resources.xObjectNames.first()) as PDImageXObject).image

    /**
     * Depth-first search for the first Button whose text matches exactly; views that are neither a
     * Button nor a ViewGroup give null.
     */
    private fun button(view: View, text: String): Button? = when (view) {
        is Button -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun watermarkTextLandsOnEveryPage() {
        val activity = openEditor(archive("watermark", 2))
        activity.binding.actionContainer.performClick()
        typeIntoSheet("CONFIDENTIAL")
        PDDocument.load(save(activity, "pdf-watermark")).use { doc ->
            for ((n, page) in doc.pages.withIndex()) {
                val image = pageImage(page)
                var marked = 0
                for (x in 0 until image.width) for (y in 0 until image.height) {
                    // and binds tighter than <, so this masks the blue channel first; any pixel
                    // below 250 on the white page counts as ink.
                    if (image.getRGB(x, y) and 0xff < 250) marked++
                }
                // Each page is checked on its own, so the mark must appear on every page, not just
                // the first.
                assertTrue("page $n has no watermark", marked > 200)
            }
        }
    }

    @Test
    fun toWordIsStoppedForAnUnpaidUser() {
        CloudTestServer.touristLogin()
        val activity = openEditor(archive("word", 1))
        // With no use granted after the tourist login, the bottom action is refused and no share
        // event is set.
        activity.binding.bottomContainer.performClick()
        val overText = activity.getString(R.string.use_time_over)
        CloudTestServer.waitFor { ShadowToast.getTextOfLatestToast() == overText }
        assertNull(activity.viewModel.shareEvent.value)
    }

    @Test
    fun pageNumberStaysAtTheBottomUnderAWatermark() {
        val activity = openEditor(archive("number", 1))
        // The setting is changed directly on the view model's config, not through the settings
        // screen.
        activity.viewModel.config.pdfSetting.pageNumGravity = PdfPageNumGravity.CENTER
        PdfEditActivity.setArchiveName(activity, "DRAFT")
        PDDocument.load(save(activity, "pdf-number")).use { doc ->
            val image = pageImage(doc.getPage(0))
            // The grey number sits centred near the bottom edge; the pale watermark is lighter than 200.
            val dark = (image.width / 2 - 40 until image.width / 2 + 40).sumOf { x ->
                (image.height - 60 until image.height).count { y -> image.getRGB(x, y) and 0xff < 200 }
            }
            // The band checked is 80 px wide around the centre and 60 rows high at the bottom;
            // more than 5 pixels darker than 200 count as a page number.
            assertTrue("no page number at the bottom", dark > 5)
        }
    }

    @Test
    fun anExistingPdfOpensPageByPageAndSavesAgain() {
        val source = File(app.filesDir, "existing-two.pdf")
        PDDocument().use { doc ->
            repeat(2) { doc.addPage(PDPage(PDRectangle.A5)) }
            doc.save(source)
        }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PdfEditActivity.startPdfEditor(host, source.path)
        val activity = Robolectric.buildActivity(PdfEditActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        idleUntil { activity.viewModel.pageItems.size == 2 }
        // The editor takes its file name from the source file, without the .pdf extension.
        assertEquals("existing-two", activity.viewModel.fileName.get())
        // Saving under a new name writes a second PDF with the same two pages.
        PDDocument.load(save(activity, "pdf-existing-resaved")).use { assertEquals(2, it.numberOfPages) }
    }
}
