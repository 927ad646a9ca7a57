/*
 * Drives the OCR preview under Robolectric, starting from archives the test stores and not from a
 * hand-built intent. archive() draws one word on each page, stores the pages through ArchiveTask
 * on IODispatcher and waits for the response. openPreview() gives that response to
 * DocumentActivity, taps the page at adapter position 1 and builds OcrPreviewActivity from the
 * intent the tap started. Each test then clicks one preview button and checks the stored image,
 * the activity started, CloudTestServer's use count or the OCR store. In the recognise test, order
 * matters: the tourist login and each grant must come before the clicks they govern.
 */
package com.cf.scan.modules.garririo.ocrpreview

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import app.archive.model.ArchiveInfo
import app.archive.model.RequestFileInfo
import app.archive.task.ArchiveTask
import app.ocr.OcrRepositoryHolder
import com.cf.scan.modules.docedit.DocumentActivity
import com.cf.scan.modules.docedit.adapter.DocumentAdapter
import com.cf.scan.modules.file.IODispatcher
import com.cf.scan.modules.file.data.ArchiveResponse
import com.cf.scan.modules.garririo.edit.ImgProcessActivity
import com.cf.scan.modules.ocr.OcrResultActivity
import com.cf.scan.modules.ocr.bean.RecognizeResult
import com.cf.scan.modules.pdf.edit.PdfEditActivity
import com.cf.scan.modules.photograph.PictureBean
import com.cf.scan.repo.filecore.FileType
import com.cmcm.notemaster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.cloud.CloudTestServer
import standin.cloud.CloudTestServer.waitFor
import java.io.File

/** The OCR preview, opened as the document screen opens it when a page is tapped. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrPreviewTest {
    /**
     * The Robolectric application, read once per test instance; its cacheDir holds the page images
     * and its strings supply the expected toasts.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** An archive of pages 1000x400 px, each with one word written on it. */
    private fun archive(vararg words: String): ArchiveResponse {
        // The name ends in System.nanoTime(), so archives made in the same run never share a name.
        val builder = ArchiveInfo.ArchiveInfoBuilder().setFileType(FileType.JUST_ARCHIVE).apply { name = "Ocrp ${System.nanoTime()}" }
        words.forEach { w ->
            val bmp = Bitmap.createBitmap(1000, 400, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
            // Black 140 px text with its baseline at y = 250 fits inside the 400 px page, so the
            // cloud OCR has a clear word to read.
            Canvas(bmp).drawText(w, 60f, 250f, Paint().apply { color = Color.BLACK; textSize = 140f; isAntiAlias = true })
            // nanoTime in the file name keeps two pages with the same word, or two runs, from
            // overwriting each other's image.
            val f = File(app.cacheDir, "ocrp-$w-${System.nanoTime()}.jpg")
            f.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            // Decoding once on the main thread first sets up the native decoder there (a
            // first decode on a worker thread aborts the test JVM).
            assertEquals(1000, BitmapFactory.decodeFile(f.path).width)
            // Pages are added in argument order, so the first word becomes the page that
            // openPreview taps.
            builder.addFile(RequestFileInfo(f.path))
        }
        var result: ArchiveTask.ArchiveResult? = null
        // The callback may run on another thread, so the result is polled through waitFor rather
        // than read straight after submit.
        IODispatcher.submit(ArchiveTask(builder.build())) { result = it }
        waitFor { result != null }
        // Both !! fail the test at once if the task reports no result or no response.
        return result!!.response!!
    }

    /** Opens the document screen on [archive], taps its first page and starts the preview from the intent sent. */
    private fun openPreview(archive: ArchiveResponse, recognised: Boolean = false): OcrPreviewActivity {
        // The archive goes in under the same extra key that PdfConvertTest reads back from the
        // intent that opens DocumentActivity.
        val doc = Robolectric.buildActivity(DocumentActivity::class.java,
            Intent(app, DocumentActivity::class.java).putExtra("extra_archive_target_bean", archive)).setup().get()
        val rv = doc.documentFragment.binding.docRecyclerView
        // Position 1 is the page to tap, so the adapter needs more than one item. With recognised
        // set, the wait also lasts until every doc reports ocrFinish, so the preview opens with
        // its text already stored.
        waitFor { (rv.adapter?.itemCount ?: 0) > 1 && (!recognised || doc.documentFragment.docViewModel.allDocs.all { it.ocrFinish }) }
        // The RecyclerView has no parent size in a test, so it is measured and laid out at
        // 1080x1920 by hand; otherwise findViewHolderForAdapterPosition finds no holder to click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        (rv.findViewHolderForAdapterPosition(1) as DocumentAdapter.DocViewHolder).binding.container.performClick()
        // The tap starts the preview for a result; that intent is the one the preview is built
        // from.
        val intent = shadowOf(doc).nextStartedActivityForResult.intent
        // nextStartedActivity removes one intent per call, so this loop empties whatever else the
        // document screen started.
        while (shadowOf(doc).nextStartedActivity != null) Unit
        val preview = Robolectric.buildActivity(OcrPreviewActivity::class.java, intent).setup().get()
        // Page 0's fragment is created asynchronously; the tests click only after it exists.
        waitFor { preview.pagerFragments[0] != null }
        return preview
    }

    /**
     * performClick runs the listener synchronously, so any effect that does not go through a
     * thread can be checked on the next line.
     */
    private fun click(act: OcrPreviewActivity, id: Int) = act.findViewById<View>(id).performClick()

    @Test
    fun rotateTurnsTheStoredPageAndBackClosesThePreview() {
        val preview = openPreview(archive("TURN"))
        // single() asserts that the preview holds exactly one file, the tapped page; its path is
        // the stored image that the rotation rewrites.
        val path = preview.getFileInfosOf(preview).single().path
        click(preview, R.id.ocr_txt_rotation)
        // The stored page is 1000x400, so after a quarter turn it decodes 400 wide and 1000 high.
        // The wait ends once the file decodes taller than it is wide; a null decode while the file
        // is being rewritten just keeps the loop going.
        waitFor { BitmapFactory.decodeFile(path).let { it != null && it.width < it.height } }
        click(preview, R.id.common_title_bar_img_back)
        assertTrue(preview.isFinishing)
    }

    @Test
    fun recognizeStopsAnUnpaidUserAndAPageRecognisedWithAPaidUseShowsItsText() {
        // A tourist login starts with no paid OCR uses, so the first click must be refused.
        CloudTestServer.touristLogin()
        val made = archive("HELLO")
        val preview = openPreview(made)
        click(preview, R.id.ocr_txt_recognize)
        waitFor { ShadowToast.getTextOfLatestToast() == app.getString(R.string.use_time_over) }
        // The refusal starts no activity.
        assertNull(shadowOf(preview).nextStartedActivity)

        // Given a paid use, the gate hands on to the cloud OCR of the shown page, whose result is stored.
        CloudTestServer.grant("ocr", 1)
        // CloudTestServer.grant gave exactly one use, so the used count below must equal 1 after
        // this single recognition.
        click(preview, R.id.ocr_txt_recognize)
        waitFor { shadowOf(preview).peekNextStartedActivity() != null }
        assertEquals(OcrResultActivity::class.java.name, shadowOf(preview).nextStartedActivity.component!!.className)
        assertEquals(1, CloudTestServer.used("ocr"))
        val file = preview.getFileInfosOf(preview).single()
        // The result is stored asynchronously under the page's fileId; the wait ends once
        // queryByFileId returns a non-empty list.
        waitFor { !OcrRepositoryHolder.repository.store.queryByFileId(file.fileId).isNullOrEmpty() }
        // Opened again, the page comes recognised and the button shows its text.
        val again = openPreview(made, recognised = true)
        // This time the activity is read with no wait, so showing stored text starts
        // OcrResultActivity synchronously from the click, without a cloud call.
        click(again, R.id.ocr_txt_recognize)
        val shown = shadowOf(again).nextStartedActivity
        assertEquals(OcrResultActivity::class.java.name, shown.component!!.className)
        // single() asserts one result for the one page; the recognised text doubles as the failure
        // message, so a miss shows what was read.
        val text = shown.getParcelableArrayListExtra<RecognizeResult>("ocr_result_list")!!.single().recognizeResult
        assertTrue(text, text.contains("HELLO"))
    }

    @Test
    fun editOpensTheEditorOnTheShownPageAndItsSaveClosesThePreview() {
        // The archive has two pages, yet the next line expects one file: the preview holds only
        // the tapped page.
        val preview = openPreview(archive("EDIT", "MORE"))
        val path = preview.getFileInfosOf(preview).single().path
        click(preview, R.id.ocr_txt_edit)
        val intent = shadowOf(preview).nextStartedActivityForResult.intent
        // The editor gets the page's stored path as the name of its only PictureBean.
        assertEquals(path, intent.getParcelableArrayListExtra<PictureBean>("extra_pictures")!!.single().name)
        val editor = Robolectric.buildActivity(ImgProcessActivity::class.java, intent).setup().get()
        // The editor's buttons appear asynchronously, so each is waited for before it is clicked.
        waitFor { editor.findViewById<View>(R.id.img_txt_next) != null }
        editor.findViewById<View>(R.id.img_txt_next).performClick()
        waitFor { editor.findViewById<View>(R.id.img_txt_save) != null }
        editor.findViewById<View>(R.id.img_txt_save).performClick()
        waitFor { editor.isFinishing }
        // The test passes no result back to the preview, so the preview closes on its own once the
        // editor has saved.
        waitFor { preview.isFinishing }
    }

    @Test
    fun pdfPreviewOpensThePdfEditorWithTheShownPageOnly() {
        val preview = openPreview(archive("PDF", "SECOND"))
        click(preview, R.id.tv_pdf_preview)
        // Unlike the edit button, this click starts the editor without asking for a result.
        val intent = shadowOf(preview).nextStartedActivity
        assertEquals(PdfEditActivity::class.java.name, intent.component!!.className)
        // The click sets PdfEditActivity's static mode before the editor is even built.
        assertEquals(2.toByte(), PdfEditActivity.mode)
        val editor = Robolectric.buildActivity(PdfEditActivity::class.java, intent).setup().get()
        // The archive has two pages, but only the page shown in the preview reaches the editor.
        waitFor { editor.viewModel.pageItems.size == 1 }
    }
}
