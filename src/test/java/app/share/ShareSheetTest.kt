/*
 * Opens the share sheet through GCoreWrapper's bridge helper for a PDF in the app's files dir and
 * taps its more entry. It then checks that the system chooser wraps a SEND intent whose stream is
 * a FileProvider URI that reads back the file's text.
 */
package app.share

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cmcm.notemaster.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import standin.views

/** The file share sheet, opened as the PDF and Excel screens open it, sends the file through the system share. */
@RunWith(RobolectricTestRunner::class)
class ShareSheetTest {

    /** FileProvider keeps the roots of the first app data dir it saw; each Robolectric test has its own. */
    @org.junit.Before
    fun forgetFileProviderRoots() {
        // Reached by reflection because sCache is private and static; clearing it makes the next
        // lookup read this test's roots.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
    }

    @Test
    fun systemShareSendsTheFileThroughTheFileProvider() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val pdf = File(activity.filesDir, "share/Report.pdf").apply { parentFile!!.mkdirs(); writeText("%PDF-1.4") }
        GCoreWrapper.Ins.bridgeHelper.shareFile(activity, pdf.path, 8)
        // Lets queued main-thread work, such as showing the dialog, run before the dialog is
        // searched.
        shadowOf(Looper.getMainLooper()).idle()

        val more = activity.getString(R.string.share_action_more)
        var item: View? = views(ShadowDialog.getLatestDialog().window!!.decorView).first { it is TextView && it.text.toString() == more }
        // The label itself may not be clickable, so the walk climbs to the first parent with a
        // click listener; the !! fails the test if none has one.
        while (item != null && !item.hasOnClickListeners()) item = item.parent as? View
        item!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("application/pdf", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.cmcm.notemaster.fileprovider", uri.authority)
        // Reading the URI back through the content resolver shows that it resolves to the written
        // file.
        assertEquals("%PDF-1.4", activity.contentResolver.openInputStream(uri)!!.bufferedReader().readText())
    }
}
