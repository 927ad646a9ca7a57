/*
 * Runs the ID-card collage preview under Robolectric on card images the test draws. card() paints
 * a dark frame, a pale card and one coloured bar into a JPEG, and wraps its path in a PictureBean.
 * The first test builds the camera's hand-off intent by hand, adds a watermark through two dialogs
 * that find() searches by class and text, saves, and compares the marked page with its unmarked
 * copy pixel by pixel. The second test goes through the real camera activity and EventBus
 * hand-off, then saves and checks that three pages reach the cloud OCR. idle() advances the main
 * looper's clock in 50 ms steps, so delayed posts run as wall time passes.
 */
package com.cf.scan.modules.garririo.preview

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.archive.task.ArchiveLoadTask
import app.file.manager.FileManager
import com.cf.scan.common.Mode
import com.cf.scan.modules.photograph.PhotoGraphActivity
import com.cf.scan.modules.photograph.PictureBean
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
import app.event.EventBusHelper
import com.cf.scan.modules.ocr.OcrResultActivity
import com.cf.scan.modules.ocr.bean.RecognizeResult
import standin.cloud.CloudTestServer
import java.io.File

/** The card collage preview, opened as the camera's hand-off opens it for an ID card's two sides. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PuzzlePreviewTest {

    /**
     * The dark border around the pale card and the coloured bar give the collage step edges and
     * content that differ between the two sides.
     */
    private fun card(name: String, ink: Int): PictureBean {
        val bmp = Bitmap.createBitmap(500, 360, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        c.drawColor(Color.rgb(30, 30, 30))
        c.drawRect(50f, 50f, 450f, 300f, Paint().apply { color = Color.rgb(220, 235, 250) })
        c.drawRect(80f, 100f, 300f, 130f, Paint().apply { color = ink })
        val file = File(RuntimeEnvironment.getApplication().filesDir, "$name.jpg")
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // name holds the full file path, and that path is what the preview loads.
        return PictureBean().apply { this.name = file.path; pictureFrom = Mode.PictureFrom.HOME_TAB }
    }

    private fun idle(ms: Long = 3000) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            // idleFor moves the looper's clock forward, so posts delayed by up to 50 ms run on
            // each pass; the sleep lets worker threads make progress between passes. A 3000 ms
            // call makes about 50 such passes.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Depth-first search that returns the first view of class cls and, when text is given, with
     * exactly that text. The cast to TextView means a text filter only works with TextView
     * classes.
     */
    private fun find(v: View, cls: Class<*>, text: String? = null): View? = when {
        cls.isInstance(v) && (text == null || (v as TextView).text.toString() == text) -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it), cls, text) }.firstOrNull()
        else -> null
    }

    @Test
    fun anIdCardsTwoSidesMakeOneA4PageWithTheWatermarkText() {
        val app = RuntimeEnvironment.getApplication()
        // Reports a camera and grants its permissions, so startTakePicture goes ahead instead of
        // stopping at a permission request or a missing camera.
        shadowOf(app.packageManager).setSystemFeature("android.hardware.camera", true)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Only this call's side effects are used; the camera activity it asks for is never built
        // in this test.
        PhotoGraphActivity.startTakePicture(caller, Mode.PictureMode.ID_CARD)
        // PhotoGraphObserver's hand-off for the ID card mode
        val intent = Intent(caller, PuzzlePreviewActivity::class.java)
        intent.putExtra("extra_pictures", arrayListOf(card("id-front", Color.RED), card("id-back", Color.BLUE)))
        // An empty archive id is passed as the extra's value.
        intent.putExtra("extra_archiveId", "")
        val act = Robolectric.buildActivity(PuzzlePreviewActivity::class.java, intent).setup().get()
        idle()
        val fragment = act.supportFragmentManager.findFragmentById(R.id.img_flayout_root) as ImgPuzzleFragment
        // The two sides are merged into one collage item.
        assertEquals(1, fragment.viewModel.items.size)

        fragment.binding.rightButton.performClick()
        idle(500)
        // The first dialog is a list of TextViews; the one whose text is water_mark_dialog_bound
        // opens the text input dialog.
        find(ShadowDialog.getLatestDialog().window!!.decorView, TextView::class.java, act.getString(R.string.water_mark_dialog_bound))!!.performClick()
        idle(500)
        val input = ShadowDialog.getLatestDialog().window!!.decorView
        (find(input, EditText::class.java) as EditText).setText("ONLY FOR TEST")
        // The positive button is found by its text, and the view model's watermark text is then
        // checked directly.
        find(input, TextView::class.java, act.getString(R.string.action_positive))!!.performClick()
        idle(500)
        assertEquals("ONLY FOR TEST", fragment.viewModel.watermarkText.get())

        fragment.binding.bottomBar.performClick()
        idle()
        // After saving, the item's curBean names the watermarked image, and its waterMarkInfo
        // keeps the path of the same page without the mark.
        val page = fragment.viewModel.items[0].curBean
        val marked = BitmapFactory.decodeFile(page.name)
        val plain = BitmapFactory.decodeFile(page.waterMarkInfo!!.noWaterMarkPath)
        // A4 is 210x297 mm, so the saved page must be about 1.414 times as high as it is wide,
        // give or take 0.01.
        assertEquals(297f / 210f, marked.height.toFloat() / marked.width, 0.01f)
        var differ = 0
        for (y in 0 until marked.height step 4) for (x in 0 until marked.width step 4)
            // Every fourth pixel in each direction is sampled, and a sample counts when its green
            // channel differs by more than 10. The code reads both images at the same coordinates,
            // so the two must have the same size.
            if (Math.abs(Color.green(marked.getPixel(x, y)) - Color.green(plain.getPixel(x, y))) > 10) differ++
        assertTrue("watermark drawn: $differ", differ > 200)
    }

    @Test
    fun recogniseAfterTheCamerasHandOffSendsThePagesToTheCloudOcr() {
        CloudTestServer.touristLogin()
        // The ID-card scene's own permission key: the service serves each page only while uses are left.
        CloudTestServer.grant("ocr_idcard", 3)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature("android.hardware.camera", true)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PhotoGraphActivity.startTakePicture(caller, Mode.PictureMode.ID_CARD)
        // The camera is built from the intent startTakePicture sent, so it runs in ID_CARD mode.
        val camera = Robolectric.buildActivity(PhotoGraphActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // both sides shot: the camera hands its pictures on
        camera.picViewModel.pictures.value = arrayListOf(card("ocr-front", Color.RED), card("ocr-back", Color.BLUE))
        // Posting this event makes the camera start the collage preview with its current pictures,
        // read through the camera's started-activity queue on the next lines.
        EventBusHelper.postEvent("enter_img_processing", "")
        idle(500)
        val act = Robolectric.buildActivity(PuzzlePreviewActivity::class.java, shadowOf(camera).nextStartedActivity).setup().get()
        idle()
        val fragment = act.supportFragmentManager.findFragmentById(R.id.img_flayout_root) as ImgPuzzleFragment
        // Here the bottom bar leads to recognition instead of a plain save, because the pictures
        // came through the camera's ID-card hand-off.
        fragment.binding.bottomBar.performClick()
        CloudTestServer.waitFor { shadowOf(act).peekNextStartedActivity() != null }
        val shown = shadowOf(act).nextStartedActivity
        assertEquals(OcrResultActivity::class.java.name, shown.component!!.className)
        // the two sides and their collage page, each answered by the cloud OCR
        assertEquals(3, shown.getParcelableArrayListExtra<RecognizeResult>("ocr_result_list")!!.size)
        // One use is spent per recognised page: the two sides plus the collage page.
        assertEquals(3, CloudTestServer.used("ocr_idcard"))
    }
}
