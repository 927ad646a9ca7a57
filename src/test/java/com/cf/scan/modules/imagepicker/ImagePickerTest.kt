/*
 * Tests the image picker that the camera screen's album button opens, against a small MediaStore
 * that the test fills. setUp registers FakeMediaStore under the MediaStore authority, fakes one
 * back camera and grants the needed permissions, so every picker query reads the rows putImage
 * inserted. The album test follows the whole chain: camera, then the ImagePickerWithResult relay,
 * then ImagePickerActivity. Each result is handed back by hand with receiveResult, and the final
 * hand-on reaches ImgProcessActivity. The other two tests start the picker directly, to check its
 * selection limit and its built-in photo capture.
 */
package com.cf.scan.modules.imagepicker

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.Camera
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.camera.util.CameraController
import app.ui.ids.ViewIds
import com.cf.scan.common.Mode
import com.cf.scan.modules.garririo.edit.ImgProcessActivity
import com.cf.scan.modules.imagepicker.ui.imagepicker.ImagePickerActivity
import com.cf.scan.modules.photograph.PhotoGraphActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowSurfaceView
import org.robolectric.shadows.ShadowToast
import com.cf.scan.modules.imagepicker.bean.Config
import com.cf.scan.modules.imagepicker.bean.Image
import com.cf.scan.modules.imagepicker.ui.camera.CameraActivity
import com.cf.scan.modules.imagepicker.widget.ImagePickerToolbar
import java.io.File

/** The album button of the camera screen: the picker lists MediaStore's images and hands the picked ones on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagePickerTest {

    /** A small MediaStore: rows inserted by the test, returned sorted by date_added. */
    class FakeMediaStore : ContentProvider() {
        /**
         * Rows are kept in memory for the life of the provider instance; nothing is ever removed.
         */
        private val rows = ArrayList<ContentValues>()
        override fun onCreate() = true
        override fun insert(uri: Uri, values: ContentValues?): Uri {
            // apply runs before add, so _id is the count before this insert plus one: the first
            // row gets 1, the second gets 2.
            rows.add(ContentValues(values).apply { put("_id", rows.size + 1L) })
            // After add, rows.size equals the _id just given, so the returned Uri ends with that
            // row's id, e.g. .../1 for the first insert.
            return Uri.withAppendedPath(uri, rows.size.toString())
        }
        /**
         * selection, args and sort are ignored: every row comes back, ordered by ascending
         * date_added. A column a row lacks comes back as null, and projection must be non-null
         * because of the !!.
         */
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): Cursor {
            val c = MatrixCursor(projection)
            // sortedBy returns a new list, so the stored rows keep their insertion order.
            rows.sortedBy { it.getAsLong("date_added") }.forEach { r -> c.addRow(projection!!.map { r.get(it) }) }
            return c
        }
        /**
         * No MIME type is given, and delete and update change nothing, reporting zero rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * A getter, so each use reads the current test's application instead of keeping one from
     * construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Every content-resolver call to the MediaStore authority now reaches the FakeMediaStore
        // instance created here.
        Robolectric.setupContentProvider(FakeMediaStore::class.java, MediaStore.AUTHORITY)
        ShadowCamera.clearCameraInfo()
        // Exactly one camera is listed, facing back, after clearing whatever an earlier test
        // added.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        // CameraController is a shared object, so its cached camera-feature value outlives a
        // single test; setting it to null before each test makes the camera check run again.
        CameraController.hasCameraFeature = null
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    private fun idle(ms: Long = 1000) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            // idle() runs only tasks that are already due and does not move the clock; the 20 ms
            // sleeps let background loaders post their results.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** Writes a JPEG into the gallery folder and registers it with MediaStore. */
    private fun putImage(name: String, date: Long): String {
        // The image is written under the app's external files dir, and its path goes into _data,
        // which the picker reads as the image path.
        val dir = File(app.getExternalFilesDir(null), "DCIM").apply { mkdirs() }
        val file = File(dir, "$name.jpg")
        val bmp = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put("_display_name", file.name); put("_data", file.path)
            // Both rows share bucket 7 and "DCIM", so the picker shows them in one folder;
            // date_added sets their order in the fake query.
            put("bucket_id", 7L); put("bucket_display_name", "DCIM"); put("date_added", date)
        })
        return file.path
    }

    @Test
    fun theAlbumPicksTwoImagesAndHandsThemToImageProcessing() {
        val first = putImage("album-a", 100)
        val second = putImage("album-b", 200)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PhotoGraphActivity.startTakePicture(caller, Mode.PictureMode.FILE_SCAN, Mode.PictureFrom.HOME_TAB)
        val camera = Robolectric.buildActivity(PhotoGraphActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        idle(300)
        val surface = camera.cameraFragment!!.viewBinding.cameraScanSurfaceViewPreview
        // The shadow surface view never creates its surface, so the test invokes the holder's
        // callbacks itself to start the camera preview.
        val holder = Shadow.extract<ShadowSurfaceView>(surface).fakeSurfaceHolder
        // toList() copies the callbacks first, so a callback that adds or removes callbacks does
        // not disturb the loop.
        holder.callbacks.toList().forEach { it.surfaceCreated(holder) }
        idle(300)

        camera.cameraFragment!!.viewBinding.logoImage.performClick()
        val relayIntent: Intent = shadowOf(camera).nextStartedActivity
        // The camera starts the relay activity, and the relay starts the picker for a result; each
        // step is built from the intent the step before it sent.
        val relay = Robolectric.buildActivity(ImagePickerWithResult::class.java, relayIntent).setup().get()
        val pickerIntent = shadowOf(relay).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, pickerIntent.intent).setup().get()
        idle()
        // The grid is found by position: the second child of the first view in the content frame.
        val grid = (picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as RecyclerView
        // The raw ints used as MeasureSpecs carry no mode bits, so they measure unspecified at
        // those sizes; the layout then creates the child views that are clicked below.
        grid.measure(1080, 1920); grid.layout(0, 0, 1080, 1920)
        // Both inserted rows are listed.
        assertEquals(2, grid.adapter!!.itemCount)
        grid.getChildAt(0).performClick()
        grid.getChildAt(1).performClick()
        val toolbar = picker.findViewById<ImagePickerToolbar>(ViewIds.toolbar)
        toolbar.doneText.performClick()
        val result = shadowOf(picker)
        // The picker's result is delivered to the relay, which passes the pick on to the camera.
        shadowOf(relay).receiveResult(pickerIntent.intent, result.resultCode, result.resultIntent)
        idle(500)

        val next = shadowOf(camera).nextStartedActivity
        assertEquals(ImgProcessActivity::class.java.name, next.component?.className)
        @Suppress("UNCHECKED_CAST")
        val picked = result.resultIntent.getParcelableArrayListExtra<Image>(Config.EXTRA_IMAGES)!!.map { it.path }
        assertEquals(setOf(first, second), picked.toSet())
    }

    @Test
    fun thePickerRefusesMoreThanItsLimit() {
        putImage("limit-a", 300); putImage("limit-b", 400)
        val intent = Intent(app, ImagePickerActivity::class.java)
            .putExtra(Config.EXTRA_CONFIG, Config().apply { multiSelect = true; minSize = 1; maxSize = 1 })
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, intent).setup().get()
        idle()
        val grid = (picker.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as RecyclerView
        grid.measure(1080, 1920); grid.layout(0, 0, 1080, 1920)
        grid.getChildAt(0).performClick()
        grid.getChildAt(1).performClick()
        // The refusal shows a toast, and the selection stays at one image.
        assertEquals("最多选择1张", ShadowToast.getTextOfLatestToast())
        picker.findViewById<ImagePickerToolbar>(ViewIds.toolbar).doneText.performClick()
        assertEquals(1, shadowOf(picker).resultIntent.getParcelableArrayListExtra<Image>(Config.EXTRA_IMAGES)!!.size)
    }

    @Test
    fun aPhotoTakenInsideThePickerIsReturnedAsThePick() {
        // Registering a handler for ACTION_IMAGE_CAPTURE lets the picker's camera step find an app
        // to send the capture intent to.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "system.camera"; name = "Capture" } })
        val picker = Robolectric.buildActivity(ImagePickerActivity::class.java, Intent(app, ImagePickerActivity::class.java)).setup().get()
        picker.findViewById<ImagePickerToolbar>(ViewIds.toolbar).cameraButton.performClick()
        val toCamera = shadowOf(picker).nextStartedActivityForResult
        val camera = Robolectric.buildActivity(CameraActivity::class.java, toCamera.intent).setup().get()
        val capture = shadowOf(camera).nextStartedActivityForResult
        // The capture intent carries the Uri where the photo must be written; the test writes a
        // 40x30 JPEG there, playing the camera app.
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(output)!!.use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // A null data intent with RESULT_OK is enough: the photo is read from the EXTRA_OUTPUT
        // Uri, not from the result.
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null)
        // CameraActivity's own result is handed back to the picker, which then finishes with the
        // photo as its only pick.
        shadowOf(picker).receiveResult(toCamera.intent, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        assertTrue(picker.isFinishing)
        val photo = shadowOf(picker).resultIntent.getParcelableArrayListExtra<Image>(Config.EXTRA_IMAGES)!!.single()
        // A non-zero length shows the returned path points at the file written through the output
        // Uri.
        assertTrue(File(photo.path).length() > 0)
    }
}
