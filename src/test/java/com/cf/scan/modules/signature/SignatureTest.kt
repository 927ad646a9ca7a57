/*
 * Covers the path from the PDF editor's signature entry to a sticker on the page. A white page is
 * archived and exported to PDF, and the editor is opened from the export's intent. The camera
 * choice is then taken, and a photo of black ink on white is handed back as the camera result. The
 * signature screen is confirmed, and the test checks that the sticker keeps the ink opaque, makes
 * the paper transparent and has the default 2:1 frame.
 */
package com.cf.scan.modules.signature

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import app.archive.model.ArchiveInfo
import app.archive.model.RequestFileInfo
import app.archive.task.ArchiveTask
import app.share.export.ExportPdfAction
import com.cf.scan.modules.file.IODispatcher
import com.cf.scan.modules.pdf.edit.PdfEditActivity
import com.cf.scan.modules.photograph.PhotoGraphTest
import com.cf.scan.modules.photograph.PictureBean
import com.cf.scan.repo.filecore.FileType
import com.cmcm.notemaster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.cloud.CloudTestServer.waitFor
import java.io.File

/** A signature photographed from the PDF editor's signature entry, as the editor opens the signature screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignatureTest {

    /**
     * Draws on a 400×400 ARGB bitmap and saves it as a quality-95 JPEG in the app's files
     * directory, returning the file. Both the page and the photo are made this way.
     */
    private fun jpeg(name: String, draw: (Canvas) -> Unit): File {
        val bmp = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
        draw(Canvas(bmp))
        val file = File(RuntimeEnvironment.getApplication().filesDir, "$name.jpg")
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file
    }

    @Test
    fun theSignatureStickerKeepsTheInkAndDropsTheWhitePaper() {
        val page = jpeg("pdf-page") { it.drawColor(Color.WHITE) }
        var archived: ArchiveTask.ArchiveResult? = null
        // The archive task runs on IODispatcher and reports through the callback, so the result is
        // awaited before it is used.
        IODispatcher.submit(ArchiveTask(ArchiveInfo.ArchiveInfoBuilder().setFileType(FileType.NORMAL).addFile(RequestFileInfo(page.path)).build())) { archived = it }
        waitFor { archived != null }
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ExportPdfAction().execute(host, archived!!.response!!.fileInfoList)
        // The editor is built from the intent that ExportPdfAction started on the bare host
        // activity.
        val editor = Robolectric.buildActivity(PdfEditActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        PhotoGraphTest.cameraReady()
        editor.binding.toolbarContainer.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.pdf_item2).performClick() // from the camera
        // The for-result request is kept so the camera result can be delivered against the same
        // intent.
        val camera = shadowOf(editor).nextStartedActivityForResult
        val photo = jpeg("signature-photo") {
            it.drawColor(Color.WHITE)
            // The ink is a 100×20 black bar from (150,190) to (250,210), centred on the 400×400
            // photo's midpoint (200,200).
            it.drawRect(150f, 190f, 250f, 210f, Paint().apply { color = Color.BLACK })
        }
        // The camera's answer carries a PictureBean whose name is the photo's path, under
        // "extra_result_data".
        shadowOf(editor).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("extra_result_data", PictureBean().apply { name = photo.path }))
        val signature = Robolectric.buildActivity(SignatureActivity::class.java, shadowOf(editor).nextStartedActivity).setup().get()
        signature.findViewById<View>(R.id.signature_confirm).performClick()
        // The sticker is added after confirming, not at once, so the test waits for the sticker
        // bank to fill.
        waitFor { editor.binding.stickerView.bank.isNotEmpty() }

        assertTrue(signature.isFinishing)
        val sticker = editor.binding.stickerView.bank.values.single().bitmap!!
        // the default frame: half the picture wide, a quarter high, centred
        assertEquals(2f, sticker.width.toFloat() / sticker.height, 0.2f)
        // Pixel (2,2) lies on white paper, which must come out fully transparent.
        assertEquals(0, Color.alpha(sticker.getPixel(2, 2)))
        // The frame's centre lies on the black bar, which must stay fully opaque.
        assertEquals(255, Color.alpha(sticker.getPixel(sticker.width / 2, sticker.height / 2)))
    }
}
