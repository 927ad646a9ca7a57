/*
 * Makes a one-page archive from a JPEG written at quality 100 and opens ArchiveActivity on it.
 * After the screen has selected its page, it empties AppEnvironment.compressDir and presses the
 * WeChat action. Because the directory was emptied just before the click, the single file found
 * there afterwards can only come from this share. The test waits on the toast the share ends with,
 * then checks that file's extension and pixel width.
 */
package com.cf.scan.modules.archive

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.archive.model.ArchiveInfo
import app.archive.model.RequestFileInfo
import app.archive.task.ArchiveTask
import app.util2.AppEnvironment
import com.cf.scan.common.Mode
import com.cf.scan.databinding.ArchiveFragmentBinding
import com.cf.scan.modules.file.IODispatcher
import com.cf.scan.repo.filecore.FileType
import com.cmcm.notemaster.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.cloud.CloudTestServer
import java.io.File

/** The archive screen's WeChat button, when WeChat cannot take the file as it is, compresses the page first (ImageCompressLauncher). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArchiveWechatShareTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun weChatShareCompressesThePageBeforeHandingItOn() {
        val name = "Wx ${System.nanoTime() % 100000}"
        val page = File(app.cacheDir, "$name.jpg")
        page.outputStream().use { Bitmap.createBitmap(90, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, it) }
        var made: ArchiveTask.ArchiveResult? = null
        val info = ArchiveInfo.ArchiveInfoBuilder().setFileType(FileType.JUST_ARCHIVE).apply { this.name = name }.addFile(RequestFileInfo(page.path)).build()
        IODispatcher.submit(ArchiveTask(info)) { made = it }
        CloudTestServer.waitFor { made != null }
        val archive = made!!.response!!
        val intent = Intent(app, ArchiveActivity::class.java)
            .putExtra("extra_archive_target_id", archive.archiveId)
            .putExtra("extra_archive_target_bean_id", archive.fileInfoList.first())
            .putExtra("extra_pic_mode", Mode.PictureMode.FILE_SCAN)
        val activity = Robolectric.buildActivity(ArchiveActivity::class.java, intent).setup().get()
        // The share acts on the selected page, so the test waits until the view model has one.
        CloudTestServer.waitFor { activity.viewModel.selectedFile.value != null }
        // Clears leftovers from earlier runs so that exactly one file can be expected after the
        // click.
        File(AppEnvironment.compressDir).listFiles()?.forEach { it.delete() }

        val b: ArchiveFragmentBinding = androidx.databinding.DataBindingUtil.getBinding(
            activity.supportFragmentManager.findFragmentById(R.id.archive_fragment)!!.requireView())!!
        b.archiveAction7.root.performClick()

        // The compressed copy is handed to WeChat, which is not installed here.
        CloudTestServer.waitFor { ShadowToast.getTextOfLatestToast() == "\u8bf7\u5148\u5b89\u88c5\u5fae\u4fe1" }
        val copy = File(AppEnvironment.compressDir).listFiles()!!.single()
        // The copy keeps the .jpg extension and decodes to width 90, so compression kept the
        // page's pixel size.
        assertEquals(".jpg", copy.name.substring(copy.name.lastIndexOf('.')))
        assertEquals(90, BitmapFactory.decodeFile(copy.path).width)
    }
}
