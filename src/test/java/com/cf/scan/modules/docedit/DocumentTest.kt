/*
 * Opens the document screen the way the File tab does. A FileFragment is hosted in a bare
 * activity, its row for the archive is tapped, and the intent it started for a result is built.
 * Archives are made with real JPEG pages through ArchiveTask. Background results are awaited by
 * idle(), which drains the main looper against the wall clock, and by run(), which polls a task
 * callback. The grid is laid out at a fixed size so view holders exist, with the capture tile at
 * position 0 and pages from position 1. Tests then select, reorder, delete or save pages, and
 * check the result both in the view model and after reloading the archive.
 */
package com.cf.scan.modules.docedit

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.archive.model.ArchiveInfo
import app.archive.model.RequestFileInfo
import app.archive.task.ArchiveLoadTask
import app.archive.task.ArchiveTask
import app.archive.task.BaseTask
import com.cf.scan.modules.file.IODispatcher
import com.cf.scan.modules.file.data.ArchiveResponse
import com.cf.scan.modules.tabfile.FileFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import com.cf.scan.modules.docedit.viewmodel.DocumentViewModel
import standin.cloud.CloudTestServer
import standin.views

/** The document screen, opened from the File tab the way a tap on an archive's page opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DocumentTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Loops for real wall-clock time, draining the main looper every 20 ms, so results posted from
     * background threads are handled as they arrive.
     */
    private fun idle(ms: Long = 600) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Submits the task to IODispatcher and idles in 20 ms slices until the callback fires or 5 s
     * pass; a timeout returns null.
     */
    private fun <T> run(task: BaseTask<out T?>): T? {
        var result: Any? = null
        var done = false
        IODispatcher.submit(task) { result = it; done = true }
        val end = System.currentTimeMillis() + 5000
        while (!done && System.currentTimeMillis() < end) idle(20)
        @Suppress("UNCHECKED_CAST")
        return result as T?
    }

    /** A FILE_SCAN archive of pages in distinct greys, written as real JPEGs. */
    private fun archive(name: String, pages: Int): ArchiveResponse {
        val builder = ArchiveInfo.ArchiveInfoBuilder().setFileType(FileType.JUST_ARCHIVE).apply { this.name = name }
        repeat(pages) { n ->
            val bmp = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF000000.toInt() or (n * 0x303030 + 0x202020)) }
            val f = File(app.cacheDir, "$name-$n.jpg")
            f.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            builder.addFile(RequestFileInfo(f.path))
        }
        return run(ArchiveTask(builder.build()))!!.response!!
    }

    /** Taps the archive in the File tab and starts the screen from the intent the tab sends. */
    private fun openFromFileTab(name: String): ActivityController<DocumentActivity> {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A bare AppCompatActivity hosts a new FileFragment, so the tap goes through the tab's own
        // item-click path.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = FileFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        idle()
        // Picks the adapter row whose source display name equals the archive's name; first()
        // throws if the archive is not listed.
        tab.onItemClick((0 until tab.adapter.itemCount).first { tab.adapter.getItem(it)!!.data.source.displayName == name })
        idle()
        // The tab starts the document screen for a result, so the intent is read from the
        // for-result record.
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        assertEquals(DocumentActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(DocumentActivity::class.java, intent).setup().also { idle() }
    }

    /**
     * Returns the page ids in the view model's current order, used to compare both order and
     * membership.
     */
    private fun pageIds(doc: DocumentActivity) = doc.documentFragment.docViewModel.allDocs.map { it.fileInfo.fileId }

    private fun dialogClick(text: String) {
        val d: Dialog = ShadowDialog.getLatestDialog()
        // Matches exact text and requires the view to be clickable, so a plain label showing the
        // same words is skipped.
        views(d.window!!.decorView).first { it is TextView && it.text.toString() == text && it.isClickable }.performClick()
        idle()
    }

    /**
     * Adapter position 0 is the capture tile that opens the camera, so pages start at position 1,
     * as both selection and reorder rely on.
     */
    private fun grid(doc: DocumentActivity): androidx.recyclerview.widget.RecyclerView {
        val rv = doc.documentFragment.binding.docRecyclerView
        // Measures and lays out at a fixed 1080 by 1920, so the RecyclerView binds view holders
        // that findViewHolderForAdapterPosition can return.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv
    }

    /** Long-presses the first page of the grid, which starts selection with that page checked. */
    private fun selectFirstPage(doc: DocumentActivity) {
        (grid(doc).findViewHolderForAdapterPosition(1) as com.cf.scan.modules.docedit.adapter.DocumentAdapter.DocViewHolder).binding.container.performLongClick()
        idle()
    }

    @Test
    fun leavingSelectionUnchecksTheFirstPageToo() {
        val name = "Sel ${System.nanoTime() % 100000}"
        archive(name, 2)
        val doc = openFromFileTab(name).get()
        selectFirstPage(doc)
        doc.documentFragment.binding.imgTopRight.performClick() // leaves selection
        idle()
        selectFirstPage(doc)
        // After leaving and re-entering selection, the list must hold only the page that was just
        // long-pressed.
        assertEquals(listOf(doc.documentFragment.docViewModel.allDocs.first()), doc.documentFragment.docViewModel.selectDocList.value!!.toList())
    }

    @Test
    fun reorderTwoPagesAndTheOrderIsKeptAfterReopening() {
        val name = "Doc ${System.nanoTime() % 100000}"
        val made = archive(name, 2)
        val controller = openFromFileTab(name)
        val doc = controller.get()
        val before = pageIds(doc)
        assertEquals(made.fileInfoList.map { it.fileId }.toSet(), before.toSet())

        val rv = grid(doc)
        // Moving position 1 onto position 2 swaps the two pages, so the id order reverses.
        assertTrue(doc.documentFragment.docItemDragSortCallback.onMove(rv, rv.findViewHolderForAdapterPosition(1)!!, rv.findViewHolderForAdapterPosition(2)!!))
        assertEquals(before.reversed(), pageIds(doc))
        // The first activity goes through pause, stop and destroy before the archive is reloaded
        // from storage and shown in a new activity, so the new screen shows the stored order.
        controller.pause().stop().destroy()
        idle(1000)

        val reloaded = run(ArchiveLoadTask(made.archiveId!!)) as ArchiveResponse
        val again = Robolectric.buildActivity(DocumentActivity::class.java,
            Intent(app, DocumentActivity::class.java).putExtra("extra_archive_target_bean", reloaded)).setup().get()
        idle()
        assertEquals(before.reversed(), pageIds(again))
    }

    @Test
    fun aDeletedPageStaysDeletedAfterReopening() {
        val name = "Del ${System.nanoTime() % 100000}"
        archive(name, 3)
        val doc = openFromFileTab(name).get()
        val first = pageIds(doc).first()
        selectFirstPage(doc)
        (doc.documentFragment.binding as com.cf.scan.databinding.DocEditDocumentFragmentBindingImpl).mboundView1.performClick()
        dialogClick(app.getString(R.string.common_confirm))
        assertEquals(2, pageIds(doc).size)
        assertTrue(first !in pageIds(doc))
        // Opening the archive again from the File tab must list the same remaining pages in the
        // same order.
        assertEquals(pageIds(doc), pageIds(openFromFileTab(name).get()))
    }

    @Test
    fun saveAPageToTheAlbumInNormalQuality() {
        val name = "Album ${System.nanoTime() % 100000}"
        archive(name, 2)
        val doc = openFromFileTab(name).get()
        selectFirstPage(doc)
        val resolver = shadowOf(app.contentResolver)
        // Counts the resolver inserts before saving, so only rows added by the save are checked.
        val inserted = resolver.insertStatements.size
        doc.documentFragment.binding.imgSaveToAlbum.performClick()
        idle()
        views(ShadowDialog.getLatestDialog().window!!.decorView).first { it.id == R.id.save2album_radio_normal }.performClick()
        dialogClick(app.getString(R.string.common_confirm))
        idle(1500)
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast())
        // Exactly one new MediaStore row, in external images, under the relative path checked
        // below.
        val row = resolver.insertStatements.drop(inserted).single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.uri)
        assertEquals("Pictures/Scan", row.contentValues.getAsString(MediaStore.Images.Media.RELATIVE_PATH))
    }

    @Test
    fun hdSaveStopsForAnUnpaidUser() {
        val name = "Hd ${System.nanoTime() % 100000}"
        archive(name, 2)
        val doc = openFromFileTab(name).get()
        selectFirstPage(doc)
        val inserted = shadowOf(app.contentResolver).insertStatements.size
        doc.documentFragment.binding.imgSaveToAlbum.performClick()
        idle()
        // The VIP radio selects the high-quality save; for this user no row is inserted and the
        // saved toast is absent.
        views(ShadowDialog.getLatestDialog().window!!.decorView).first { it.id == R.id.save2album_radio_vip }.performClick()
        dialogClick(app.getString(R.string.common_confirm))
        idle(1000)
        assertEquals(inserted, shadowOf(app.contentResolver).insertStatements.size)
        assertNull(ShadowToast.getTextOfLatestToast()?.takeIf { it == "已保存到相册" })
    }

    @Test
    fun recognizeStopsAtTheGateForAnUnpaidUser() {
        CloudTestServer.touristLogin()
        val name = "Ocr ${System.nanoTime() % 100000}"
        archive(name, 2)
        val doc = openFromFileTab(name).get()
        selectFirstPage(doc)
        doc.documentFragment.binding.imgTxtRecognize.performClick()
        val overText = app.getString(R.string.use_time_over)
        CloudTestServer.waitFor { ShadowToast.getTextOfLatestToast() == overText }
        // ocrState may still be null if recognition never started, and null is treated as NORMAL.
        assertEquals(DocumentViewModel.OcrState.NORMAL, doc.documentFragment.docViewModel.ocrState.value ?: DocumentViewModel.OcrState.NORMAL)
    }

    @Test
    fun backFromAnArchiveWithNoPagesLeftDeletesItAndShowsTheFileTab() {
        val name = "Empty ${System.nanoTime() % 100000}"
        val made = archive(name, 2)
        // The folder that holds the pages; it must be gone after back.
        val folder = File(File(made.fileInfoList.first().path).parent!!)
        val doc = openFromFileTab(name).get()
        selectFirstPage(doc)
        // Select-all after the long press, followed by delete, leaves zero pages.
        doc.documentFragment.binding.docSelectAllTxt.performClick()
        (doc.documentFragment.binding as com.cf.scan.databinding.DocEditDocumentFragmentBindingImpl).mboundView1.performClick()
        dialogClick(app.getString(R.string.common_confirm))
        assertEquals(0, pageIds(doc).size)
        doc.onBackPressed()
        idle(1000)
        assertTrue(!folder.exists())
        assertTrue(doc.isFinishing)
        val home = shadowOf(doc).nextStartedActivity
        assertEquals(com.cf.scan.main.MainActivity::class.java.name, home.component!!.className)
        // Back from the empty archive opens MainActivity on tab 0, the File tab.
        assertEquals(0, home.getIntExtra("extra_target_tab_index", -1))
    }

    @Test
    @org.robolectric.annotation.Config(shadows = [com.cf.scan.modules.photograph.PhotoGraphTest.JpegCamera::class])
    fun aPageTakenFromTheCaptureTileLandsInThisDocument() {
        // Reuses PhotoGraphTest's helpers together with its JpegCamera shadow, so a real capture
        // reaches the camera screen.
        val camera = com.cf.scan.modules.photograph.PhotoGraphTest
        val name = "Add ${System.nanoTime() % 100000}"
        val made = archive(name, 2)
        val doc = openFromFileTab(name).get()
        camera.cameraReady()
        // Position 0 of the grid is the capture tile, and its click starts the camera screen.
        grid(doc).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val shots = camera.openCamera(shadowOf(doc).nextStartedActivity)
        camera.shoot(shots.cameraFragment!!)
        // The shot leads to the image editor, where next and then save write the page and finish
        // the editor.
        val editor = Robolectric.buildActivity(com.cf.scan.modules.garririo.edit.ImgProcessActivity::class.java, shadowOf(shots).nextStartedActivity).setup().get()
        camera.idle()
        editor.findViewById<View>(R.id.img_txt_next).performClick()
        camera.idle()
        editor.findViewById<View>(R.id.img_txt_save).performClick()
        camera.idle(3000)
        assertTrue(editor.isFinishing)
        // The document now has three pages, and the stored archive lists the same ids.
        assertEquals(3, pageIds(doc).size)
        assertEquals(pageIds(doc).toSet(), (run(ArchiveLoadTask(made.archiveId!!)) as ArchiveResponse).fileInfoList.map { it.fileId }.toSet())
    }
}
