/*
 * Feeds content URIs to ImagesToEditActivity as another app's share would and checks where they
 * end up. Each image helper writes a small JPEG under filesDir/outbox and gets a URI for it from
 * FileProvider. The @Before hook clears FileProvider's cached roots so those URIs resolve against
 * this test's directories. Two images must pass through MainActivity, with target_activity naming
 * the editor, and reach the editor as files in their original order. A text file must be refused
 * with a toast, and no activity starts.
 */
package com.cf.scan.modules.fileshare

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.core.content.FileProvider
import com.cf.scan.main.MainActivity
import com.cf.scan.modules.garririo.edit.ImgProcessActivity
import com.cf.scan.modules.photograph.PictureBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Two images sent from another app (content URIs, ACTION_SEND_MULTIPLE) reach the editor through MainActivity. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareInTest {
    /**
     * The application object is shared by the helper and both tests.
     */
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Writes a blank 80x60 JPEG and returns its content URI. The authority string must match the
     * provider the app declares for getUriForFile to resolve it.
     */
    private fun image(name: String): Uri {
        val dir = File(app.filesDir, "outbox").apply { mkdirs() }
        val f = File(dir, name)
        f.outputStream().use { Bitmap.createBitmap(80, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return FileProvider.getUriForFile(app, "com.cmcm.notemaster.fileprovider", f)
    }

    /** FileProvider keeps the roots of the first app data dir it saw; each Robolectric test has its own. */
    @org.junit.Before
    fun forgetFileProviderRoots() {
        // Reflection reaches the private static sCache map; clearing it makes the next
        // getUriForFile read the provider's paths again.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
    }

    @Test
    fun twoSharedImagesReachTheEditorThroughMainActivity() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val send = Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/jpeg")
            .putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf(image("in1.jpg"), image("in2.jpg")))
        // setup runs create, start and resume; the idle on the next line drains whatever those
        // posted to the main looper.
        val accept = Robolectric.buildActivity(ImagesToEditActivity::class.java, send).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val toMain = shadowOf(accept).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        // The hop through MainActivity names the editor only as a class-name string in
        // "target_activity".
        assertEquals(ImgProcessActivity::class.java.name, toMain.getStringExtra("target_activity"))
        assertTrue(accept.isFinishing)

        // MainActivity is built from the forwarded intent and must start the editor itself.
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        val toEditor = shadowOf(main).nextStartedActivity
        assertEquals(ImgProcessActivity::class.java.name, toEditor.component!!.className)
        val pictures = toEditor.getParcelableArrayListExtra<PictureBean>("extra_pictures")!!
        // File(name).name drops the directory, so this checks both the order and the base names of
        // the pictures the editor receives.
        assertEquals(listOf("in1.jpg", "in2.jpg"), pictures.map { File(it.name).name })
        // A non-zero length shows that each picture names a file with the shared bytes in it.
        assertTrue(pictures.all { File(it.name).length() > 0 })
    }

    @Test
    fun sharedFilesThatAreNeitherImagesNorPdfsAreRefused() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val notes = File(app.filesDir, "outbox/notes.txt").apply { parentFile!!.mkdirs(); writeText("x") }
        // The MIME type is the wildcard, so the refusal must come from the file itself.
        val send = Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM,
            arrayListOf(FileProvider.getUriForFile(app, "com.cmcm.notemaster.fileprovider", notes)))
        val accept = Robolectric.buildActivity(ImagesToEditActivity::class.java, send).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Refusal means no activity is started, the file_share_multiple_error toast is shown and
        // the activity is finishing.
        assertEquals(null, shadowOf(accept).nextStartedActivity)
        assertEquals(app.getString(com.cmcm.notemaster.R.string.file_share_multiple_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(accept.isFinishing)
    }
}
