/*
 * Builds real archives through ArchiveTask on IODispatcher, from small generated JPEG pages. It
 * then starts ArchiveActivity with the hand-off extras and checks the archive fragment's buttons.
 * archive() blocks on CloudTestServer.waitFor until the task callback delivers a result. open()
 * waits until the view model holds the archive response and then drains the main looper, so the
 * bindings are filled when tests read them. Archive names carry a nanoTime suffix so archives from
 * different tests do not collide.
 */
package com.cf.scan.modules.archive

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import app.archive.model.ArchiveInfo
import app.archive.model.RequestFileInfo
import app.archive.task.ArchiveTask
import com.cf.scan.common.Mode
import com.cf.scan.databinding.ArchiveFragmentBinding
import com.cf.scan.modules.docedit.DocumentActivity
import com.cf.scan.modules.file.IODispatcher
import com.cf.scan.modules.file.data.ArchiveResponse
import com.cf.scan.modules.ocr.OcrResultActivity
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
import java.io.File

/** The archive screen, started with the intent the image editor's "archive" hand-off (PreviewDef) builds. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArchiveTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun archive(name: String, pages: Int): ArchiveResponse {
        // A JUST_ARCHIVE archive with the given name. Each page is written as a JPEG into the
        // cache dir and added by path.
        val builder = ArchiveInfo.ArchiveInfoBuilder().setFileType(FileType.JUST_ARCHIVE).apply { this.name = name }
        repeat(pages) { n ->
            val f = File(app.cacheDir, "$name-$n.jpg")
            f.outputStream().use { Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            builder.addFile(RequestFileInfo(f.path))
        }
        var result: ArchiveTask.ArchiveResult? = null
        // The task runs off the main thread and hands its result to the callback; waitFor polls
        // until that result arrives.
        IODispatcher.submit(ArchiveTask(builder.build())) { result = it }
        CloudTestServer.waitFor { result != null }
        return result!!.response!!
    }

    private fun open(made: ArchiveResponse): ArchiveActivity {
        // The archive id and picture mode are passed with the first page's file info, which serves
        // as the selected page.
        val intent = Intent(app, ArchiveActivity::class.java)
            .putExtra("extra_archive_target_id", made.archiveId)
            .putExtra("extra_archive_target_bean_id", made.fileInfoList.first())
            .putExtra("extra_pic_mode", Mode.PictureMode.FILE_SCAN)
        val activity = Robolectric.buildActivity(ArchiveActivity::class.java, intent).setup().get()
        // The binding is read only after archiveResponse has a value, and the pending main-thread
        // updates are then run.
        CloudTestServer.waitFor { activity.viewModel.archiveResponse.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * The fragment's root view was inflated through data binding, so getBinding returns its
     * ArchiveFragmentBinding; the !! stops the test if it was not.
     */
    private fun binding(activity: ArchiveActivity): ArchiveFragmentBinding =
        androidx.databinding.DataBindingUtil.getBinding(activity.supportFragmentManager.findFragmentById(R.id.archive_fragment)!!.requireView())!!

    @Test
    fun showsTheArchiveAndOpensItInTheDocumentScreen() {
        val name = "Arch ${System.nanoTime() % 100000}"
        val made = archive(name, 2)
        val activity = open(made)
        val b = binding(activity)
        assertEquals(name, b.renameArchive.text.toString())
        assertEquals(View.GONE, b.archiveAction3.root.visibility)

        b.openDocument.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(DocumentActivity::class.java.name, next.component!!.className)
        // The document screen gets source code 2 and a bean with the same page ids. The ids are
        // compared as sets, so page order is not checked. The archive screen then finishes.
        assertEquals(2, next.getIntExtra("extra_src_code", 0))
        assertEquals(made.fileInfoList.map { it.fileId }.toSet(),
            next.getParcelableExtra<ArchiveResponse>("extra_archive_target_bean")!!.fileInfoList.map { it.fileId }.toSet())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun moreSendsTheSelectedPageThroughTheSystemChooser() {
        val made = archive("More ${System.nanoTime() % 100000}", 2)
        val activity = open(made)
        binding(activity).archiveAction6.root.performClick()
        var chooser: Intent? = null
        // The chooser is started after background work, so the started intent is polled until it
        // is non-null.
        CloudTestServer.waitFor { chooser = shadowOf(activity).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val send = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        val uri = send.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.single()
        // The shared URI must read back byte for byte the first page's file, which shows the
        // selected page itself is sent.
        assertEquals(File(made.fileInfoList.first().path).readBytes().toList(), activity.contentResolver.openInputStream(uri)!!.readBytes().toList())
    }

    @Test
    fun exportToWordStopsAtTheGateForAnUnpaidUser() {
        // A tourist login makes the user unpaid. The word action then ends at the use-time-over
        // toast and starts no activity.
        CloudTestServer.touristLogin()
        val activity = open(archive("Word ${System.nanoTime() % 100000}", 1))
        val b = binding(activity)
        assertEquals(View.VISIBLE, b.archiveAction3.root.visibility)
        b.archiveAction3.root.performClick()
        val overText = app.getString(R.string.use_time_over)
        CloudTestServer.waitFor { ShadowToast.getTextOfLatestToast() == overText }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
