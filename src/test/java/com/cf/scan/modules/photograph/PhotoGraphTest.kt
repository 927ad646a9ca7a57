/*
 * Exercises the camera screen under Robolectric with a shadow camera whose shutter returns a real
 * JPEG, so the save, batch, ID-card, torch, auto-clip and mode-switch paths all run on actual
 * image data. Before every test a back camera, the camera feature and the needed permissions are
 * made available. openCamera builds the activity from the launcher's intent and fires
 * surfaceCreated by hand so the preview opens. shoot presses the shutter and answers autofocus,
 * and idle keeps the main looper running over real time so late work still lands. Results are read
 * from started intents, toasts, dialogs and the fragment's view model.
 */
package com.cf.scan.modules.photograph

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.hardware.Camera
import android.os.Looper
import app.camera.listener.PictureModeTabAdapter
import app.camera.util.CameraController
import app.storage.PrefsStore
import app.util2.AppEnvironment
import com.cf.scan.common.Mode
import com.cf.scan.modules.camerascan.CameraFragment
import com.cf.scan.modules.garririo.edit.ImgProcessActivity
import com.cf.scan.user.User
import com.cmcm.notemaster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.ShadowToast
import com.cf.scan.modules.garririo.preview.PuzzlePreviewActivity
import java.io.ByteArrayOutputStream
import java.io.File

/** The camera screen, started as the main screen's camera button starts it (PhotoGraphActivity.startTakePicture). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [PhotoGraphTest.JpegCamera::class])
class PhotoGraphTest {

    /** Robolectric's camera, but the shutter hands over a real JPEG: a white page on a dark desk. */
    @Implements(Camera::class)
    class JpegCamera : ShadowCamera() {
        /**
         * Draws a 640 x 480 frame with a dark grey ground and a white rectangle from (160, 90) to
         * (480, 390), compresses it to JPEG at quality 90, and hands it to the jpeg callback only;
         * the shutter and raw callbacks are never called.
         */
        @Implementation
        override fun takePicture(shutter: Camera.ShutterCallback?, raw: Camera.PictureCallback?, jpeg: Camera.PictureCallback?) {
            val bmp = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888)
            val c = Canvas(bmp)
            c.drawColor(Color.rgb(30, 30, 30))
            c.drawRect(160f, 90f, 480f, 390f, Paint().apply { color = Color.WHITE })
            val out = ByteArrayOutputStream()
            bmp.compress(Bitmap.CompressFormat.JPEG, 90, out)
            jpeg?.onPictureTaken(out.toByteArray(), null)
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Every test starts with a ready camera; the no-camera and no-permission tests then take part
     * of it away.
     */
    @Before
    fun camera() = cameraReady()

    companion object {
        /** A back camera with its feature and permissions, as on a phone (also for the screens that open the camera). */
        fun cameraReady() {
            val app = RuntimeEnvironment.getApplication()
            ShadowCamera.clearCameraInfo()
            ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK; orientation = 90 })
            shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
            CameraController.hasCameraFeature = null
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        // Runs the main looper every 20 ms for ms of wall-clock time, because a single idle would
        // miss tasks posted after it returns.
        fun idle(ms: Long = 1500) {
            val end = System.currentTimeMillis() + ms
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(20)
            }
        }

        /** Starts the camera screen from the intent its launcher sent, then lets the preview surface come up. */
        fun openCamera(intent: Intent): PhotoGraphActivity {
            val act = Robolectric.buildActivity(PhotoGraphActivity::class.java, intent).setup().get()
            idle(300)
            val surface = act.cameraFragment!!.viewBinding.cameraScanSurfaceViewPreview
            // Robolectric never creates a real surface, so the holder's surfaceCreated callbacks
            // are fired by hand; toList copies them first, so a callback that changes the list
            // cannot disturb the loop.
            val holder = Shadow.extract<ShadowSurfaceView>(surface).fakeSurfaceHolder
            holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
            idle(500)
            assertTrue(act.cameraFragment!!.cameraManager.isCameraOpen)
            return act
        }

        /** Presses the shutter and answers the autofocus the camera asks for. */
        fun shoot(f: CameraFragment) {
            // In this layout settingsButton acts as the shutter; the ID-card test also uses it to
            // leave the first guide page.
            f.viewBinding.settingsButton.performClick()
            idle(300)
            val cam = f.cameraManager.camera
            // Autofocus is answered, with success, only when the camera asked for it; the 1.5 s of
            // idling after it leaves time for the JPEG to be saved and the next screen to start.
            if (cam != null && Shadow.extract<ShadowCamera>(cam).hasRequestedAutoFocus()) {
                Shadow.extract<ShadowCamera>(cam).invokeAutoFocusCallback(true, cam)
            }
            idle(1500)
        }
    }

    /** Starts the camera screen through its launcher, as the main screen's camera button does. */
    private fun openCamera(mode: Mode.PictureMode): PhotoGraphActivity {
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PhotoGraphActivity.startTakePicture(caller, mode, Mode.PictureFrom.HOME_TAB)
        // Fails with a clear message if the launcher started nothing.
        return openCamera(shadowOf(caller).nextStartedActivity ?: error("camera screen not started"))
    }

    /**
     * The .jpg files in the picture directory as a set. The difference of two calls taken around a
     * shot isolates the file it saved, and orEmpty covers a directory that does not exist yet.
     */
    private fun jpegs() = File(AppEnvironment.picDir).listFiles { f -> f.name.endsWith(".jpg") }.orEmpty().toSet()

    @Test
    fun aShotInFileScanSavesAJpegAndOpensImageProcessing() {
        val before = jpegs()
        val act = openCamera(Mode.PictureMode.FILE_SCAN)
        shoot(act.cameraFragment!!)
        val next = shadowOf(act).nextStartedActivity ?: error("nothing started")
        assertEquals(ImgProcessActivity::class.java.name, next.component?.className)
        // single() fails if the shot saved no file or more than one; the 640 width matches the
        // shadow camera's frame.
        val saved = BitmapFactory.decodeFile((jpegs() - before).single().path)
        assertEquals(640, saved.width)
        assertTrue(act.isFinishing)
    }

    @Test
    fun batchModeTakesTwoAndTheEditorOpensWithBoth() {
        val act = openCamera(Mode.PictureMode.FILE_SCAN)
        val f = act.cameraFragment!!
        // Turns on batch shooting, so shots pile up in the view model instead of each one opening
        // the editor.
        f.viewBinding.titleText.performClick()
        repeat(2) { shoot(f) }
        assertEquals(2, f.cameraScanVM.picNum.value)
        assertNull(shadowOf(act).nextStartedActivity)
        // Pressing the thumbnail is what sends the batch on to the editor.
        f.viewBinding.cameraScanImgThumbnail.performClick()
        idle(500)
        val next = shadowOf(act).nextStartedActivity ?: error("nothing started")
        val editor = Robolectric.buildActivity(ImgProcessActivity::class.java, next).setup().get()
        idle(500)
        // Both shots must reach the editor's image list and its pager.
        assertEquals(2, editor.viewModel.imageList.size)
        assertEquals(2, editor.binding.imgViewpager.adapter!!.itemCount)
    }

    @Test
    fun idCardModeTakesFrontAndBackThenOpensTheCollagePreview() {
        val act = openCamera(Mode.PictureMode.ID_CARD)
        val f = act.cameraFragment!!
        f.viewBinding.settingsButton.performClick() // first guide page -> page two
        idle(300)
        shoot(f)
        assertEquals(1, f.cameraScanVM.picNum.value)
        // with one side only the thumbnail asks for the back
        f.viewBinding.cameraScanImgThumbnail.performClick()
        assertEquals(app.getString(R.string.camera_scan_id_card_back_tip), ShadowToast.getTextOfLatestToast())
        shoot(f)
        // The second side opens the collage preview straight after the shot, with no second press
        // on the thumbnail.
        assertEquals(PuzzlePreviewActivity::class.java.name, shadowOf(act).nextStartedActivity?.component?.className)
    }

    @Test
    fun anHdChoiceSavedByAUserWhoLoggedOutFallsBackToTheDefaultSize() {
        // A logged-out user whose saved HD index is 0 should get index 1 back when the camera
        // opens.
        User.instance.loginInfo = null
        PrefsStore.getDefault().run { storage.putInt(buildKey("key_hd_last_select_index"), 0) }
        val act = openCamera(Mode.PictureMode.FILE_SCAN)
        assertEquals(1, act.cameraFragment!!.hdCameraSelector.selectedIndex)
    }

    @Test
    fun theTorchToggles() {
        val act = openCamera(Mode.PictureMode.FILE_SCAN)
        val f = act.cameraFragment!!
        val cam = f.cameraManager.camera!!
        val p = cam.parameters
        // Flash modes are first declared supported on the parameters, then written back to the
        // camera, so the torch can be chosen.
        Shadow.extract<ShadowCamera.ShadowParameters>(p).setSupportedFlashModes("off", "torch")
        cam.parameters = p
        // closeButton toggles the torch here: the first press sets torch and flashOn to true, and
        // the second sets off and false.
        f.viewBinding.closeButton.performClick()
        assertEquals("torch", cam.parameters.flashMode)
        assertEquals(true, f.cameraScanVM.flashOn.value)
        f.viewBinding.closeButton.performClick()
        assertEquals("off", cam.parameters.flashMode)
        assertEquals(false, f.cameraScanVM.flashOn.value)
    }

    @Test
    fun noCameraGivesTheToastAndNoScreen() {
        // Takes back the feature cameraReady set, so the launcher answers with the no-camera toast
        // and starts nothing.
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, false)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PhotoGraphActivity.startTakePicture(caller, Mode.PictureMode.FILE_SCAN, Mode.PictureFrom.HOME_TAB)
        idle(200)
        assertEquals(app.getString(R.string.common_device_no_support_camera), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(caller).nextStartedActivity)
    }

    @Test
    fun withoutTheCameraPermissionTheCameraScreenDoesNotOpen() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PhotoGraphActivity.startTakePicture(caller, Mode.PictureMode.FILE_SCAN, Mode.PictureFrom.HOME_TAB)
        idle(200)
        // generateSequence drains every started intent until the read returns null, and only the
        // camera screen has to be absent from them.
        val started = generateSequence { shadowOf(caller).nextStartedActivity }.map { it.component?.className }.toList()
        assertFalse(started.contains(PhotoGraphActivity::class.java.name))
    }

    /** An NV21 frame: dark ground, light rectangle (luma only; chroma neutral). */
    private fun frame(w: Int, h: Int, page: android.graphics.Rect?): ByteArray {
        // NV21 holds a w x h luma plane followed by half-resolution interleaved chroma, w * h * 3
        // / 2 bytes in all; 640 x 480 gives 460,800. Every byte starts at 128, so chroma stays
        // neutral. The loop then sets luma to 230 inside page and 30 elsewhere, and a null page
        // gives a blank dark frame.
        val nv21 = ByteArray(w * h * 3 / 2) { 128.toByte() }
        for (y in 0 until h) for (x in 0 until w) {
            nv21[y * w + x] = (if (page != null && page.contains(x, y)) 230 else 30).toByte()
        }
        return nv21
    }

    @Test
    fun livePreviewFramesFindThePageAndLoseItOnABlankFrame() {
        val act = openCamera(Mode.PictureMode.FILE_SCAN)
        val f = act.cameraFragment!!
        if (f.cameraScanVM.processing.value != true) f.viewBinding.flashButton.performClick() // auto-clip on
        val cam = f.cameraManager.camera!!
        // Frames are built at the camera's preview size, and the page covers the middle half; for
        // a 640 x 480 preview it runs from (160, 120) to (480, 360).
        val size = f.cameraManager.cameraParameters.previewSize
        val w = size.width; val h = size.height
        val page = android.graphics.Rect(w / 4, h / 4, w * 3 / 4, h * 3 / 4)
        shadowOf(cam).invokePreviewCallback(frame(w, h, page))
        idle(800)
        val drawer = f.viewBinding.cameraScanSurfaceViewPreview.clipAreaHelper!!
        val q = drawer.quadHolder.quadrangle ?: error("no page found")
        // The corners found may be up to 6 pixels away from the drawn rectangle.
        assertEquals(page.left.toFloat(), q.pointLT.x, 6f)
        assertEquals(page.bottom.toFloat(), q.pointRB.y, 6f)
        assertEquals(false, f.cameraScanVM.previewFrozen.value)

        // A blank frame must clear the quadrangle found earlier and set previewFrozen.
        shadowOf(cam).invokePreviewCallback(frame(w, h, null))
        idle(800)
        assertNull(drawer.quadHolder.quadrangle)
        assertEquals(true, f.cameraScanVM.previewFrozen.value)
    }

    /**
     * Depth-first search of a view tree for the first TextView whose text equals the given text
     * exactly; returns null when none matches.
     */
    private fun findText(v: android.view.View, text: String): android.view.View? = when {
        v is android.widget.TextView && v.text.toString() == text -> v
        v is android.view.ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { findText(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    @Test
    fun changingModeWithShotsTakenAsksFirstThenDropsThem() {
        val act = openCamera(Mode.PictureMode.FILE_SCAN)
        val f = act.cameraFragment!!
        // Batch mode plus one shot leaves a taken picture, so the mode change has something to
        // drop.
        f.viewBinding.titleText.performClick()
        shoot(f)
        val tabs = f.viewBinding.modeTabs
        // The OCR tab is found by its mode rather than its position in the adapter.
        val ocr = (tabs.getAdapter() as PictureModeTabAdapter).tabs.indexOfFirst { it.picMode == Mode.PictureMode.OCR }
        tabs.selectTab(ocr)
        idle(200)
        // Selecting the tab alone does not switch; the mode stays FILE_SCAN until the dialog is
        // confirmed.
        assertEquals(Mode.PictureMode.FILE_SCAN, act.picViewModel.pictureMode)
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() ?: error("no confirm dialog")
        findText(dialog.window!!.decorView, app.getString(R.string.common_switch))!!.performClick()
        idle(200)
        assertEquals(Mode.PictureMode.OCR, act.picViewModel.pictureMode)
        // Confirming switches to OCR and drops the shot taken, leaving picNum at 0.
        assertEquals(0, f.cameraScanVM.picNum.value)
    }
}
