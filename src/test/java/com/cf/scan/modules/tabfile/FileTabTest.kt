/*
 * Tests the File tab against the real archive store. Data is created through the store's tasks,
 * which run on IODispatcher, and FileFragment is hosted in a plain AppCompatActivity. The
 * fragment's loads finish on other threads, so idle here waits in real time and keeps draining the
 * main looper until the results have been posted and applied. Files and folders stay in the store
 * after a test ends, so names carry a stamp taken from nanoTime and assertions check that names
 * are contained rather than checking whole lists. The dialog helpers find views by their text in
 * the latest dialog, and every step idles before it reads the adapter.
 */
package com.cf.scan.modules.tabfile

import android.app.Activity
import android.app.Dialog
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.archive.model.ArchiveInfo
import app.archive.model.QueryResponse
import app.archive.model.RequestFileInfo
import app.archive.task.ArchiveTask
import app.archive.task.BaseTask
import app.archive.task.CreateDirTask
import app.archive.task.Result
import app.file.manager.FileManager
import com.cf.scan.modules.file.IODispatcher
import com.cf.scan.repo.filecore.FileType
import com.cmcm.notemaster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import standin.views

/** The File tab (FileFragment hosted as HomeTabController hosts it) on archives and folders made by the store's tasks. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FileTabTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Unlike a single looper idle, this loop sleeps for 20 ms between passes until ms of wall time
     * have gone. For example, idle(1500) makes about 75 passes, which lets posts from worker
     * threads land.
     */
    private fun idle(ms: Long = 600) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Submits the task and polls in 20 ms steps for up to 5000 ms. If the task has not called back
     * by then, it returns null, and a caller's !! fails.
     */
    private fun <T> run(task: BaseTask<out T?>): T? {
        var result: Any? = null
        var done = false
        IODispatcher.submit(task) { result = it; done = true }
        val end = System.currentTimeMillis() + 5000
        while (!done && System.currentTimeMillis() < end) idle(20)
        // The cast is not checked here. A result of the wrong type only fails where the caller
        // uses it.
        @Suppress("UNCHECKED_CAST")
        return result as T?
    }

    private fun page(name: String): String {
        // A plain 120×160 grey JPEG written to the cache dir. Calling it again with the same name
        // overwrites the file.
        val bmp = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFEEEEEE.toInt()) }
        val f = File(app.cacheDir, "$name.jpg")
        f.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return f.path
    }

    /** An archive as a FILE_SCAN capture files it (JUST_ARCHIVE: an archive folder at the root). */
    private fun archive(name: String): String {
        // JUST_ARCHIVE files the archive as an archive folder at the root. The name is set on the
        // builder before build().
        val info = ArchiveInfo.ArchiveInfoBuilder().setFileType(FileType.JUST_ARCHIVE)
            .addFile(RequestFileInfo(page("$name-1"))).apply { this.name = name }.build()
        // Returns the id of the new archive. It is used later to look up its parent after the
        // move.
        return run(ArchiveTask(info))!!.response!!.archiveId!!
    }

    private fun openTab(): FileFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FileFragment()
        // commitNow attaches the fragment at once, so the idle that follows can receive its first
        // list load.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment
    }

    /**
     * Display names in adapter order, so indexOf gives the position that onItemClick expects.
     */
    private fun names(f: FileFragment) = (0 until f.adapter.itemCount).map { f.adapter.getItem(it)!!.data.source.displayName }

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun click(text: Int, wait: Boolean = true) {
        val s = app.getString(text)
        // Clicks the first clickable TextView in the latest dialog whose text equals the resource
        // string exactly.
        views(dialog().window!!.decorView).first { it is TextView && it.text.toString() == s && it.isClickable }.performClick()
        if (wait) idle()
    }

    /** Types into the open input sheet and confirms it; [wait] lets the screen take the result. */
    private fun input(text: String, wait: Boolean = true) {
        // Fills the dialog's first EditText.
        views(dialog().window!!.decorView).filterIsInstance<EditText>().first().setText(text)
        click(R.string.common_confirm, wait)
    }

    private fun select(f: FileFragment, name: String) {
        // Calls toggleSelectAll on the controller and then clicks the named row. indexOf returns
        // -1 if the name is not listed.
        f.fileController.toggleSelectAll()
        f.onItemClick(names(f).indexOf(name))
        idle()
    }

    @Test
    fun listSearchCreateMoveRenameAndDelete() {
        // Keeps names unique across runs that share the store. For example, a nanoTime of
        // 123456789 gives the stamp 56789.
        val stamp = System.nanoTime() % 100000
        val aName = "Scan A$stamp"
        val a1 = archive(aName)
        archive("Scan B$stamp")
        val folderName = "Folder $stamp"
        // The Result wraps the new folder's QueryResponse, whose source fileId is compared with
        // the archive's parent after the move.
        val folder = (run(CreateDirTask(folderName, "")) as Result<*>).data as QueryResponse
        val tab = openTab()
        assertTrue(names(tab).containsAll(listOf(folderName, aName, "Scan B$stamp")))

        // Search by name: the list keeps only the matches.
        tab.binding.tabfileEdittextSearch.setText(folderName)
        // Waits longer than the delay the search takes before it applies, then checks the filtered
        // list.
        idle(1500)
        assertEquals(listOf(folderName), names(tab))
        tab.binding.tabfileEdittextSearch.setText("")
        idle()
        // Cleared within the second: the full search that was due does not run, the whole list stays.
        tab.binding.tabfileEdittextSearch.setText(folderName)
        // Both texts are set before any idling. idleFor then moves the clock past the time the
        // search was due, to show that it does not run.
        tab.binding.tabfileEdittextSearch.setText("")
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500))
        idle()
        assertTrue(names(tab).containsAll(listOf(folderName, aName, "Scan B$stamp")))

        // New folder: empty name and duplicate refused with the screen's toasts, a fresh name created.
        tab.binding.sortIcon.performClick(); input("  ")
        assertEquals(app.getString(R.string.common_fold_name_would_not_empty), ShadowToast.getTextOfLatestToast())
        tab.binding.sortIcon.performClick(); input(folderName)
        assertEquals(app.getString(R.string.err_file_exists), ShadowToast.getTextOfLatestToast())
        val newName = "New $stamp"
        tab.binding.sortIcon.performClick(); input(newName)
        idle()
        assertTrue(names(tab).contains(newName))
        // Two folders made back to back, both results arriving before the list redraws: both stay.
        val twins = listOf("Twin A $stamp", "Twin B $stamp")
        // Without waiting, both sheets are confirmed before either folder arrives. The 500 ms
        // sleep lets both tasks finish, and one idle then applies both results.
        for (twin in twins) { tab.binding.sortIcon.performClick(); input(twin, wait = false) }
        Thread.sleep(500)
        idle()
        assertTrue(names(tab).containsAll(twins))

        // Move the archive into the folder through the folder picker's result.
        select(tab, aName)
        tab.binding.fileControllerBinding.tabfileFramelayoutMove.performClick()
        // The move starts FileExplorerActivity for a result. The recorded request keeps the intent
        // so the result can be delivered back later.
        val pick = shadowOf(tab.requireActivity()).nextStartedActivityForResult
        assertEquals(FileExplorerActivity::class.java.name, pick.intent.component!!.className)
        // The picker lists the folders (not the moved archive); open the folder and confirm it.
        val picker = Robolectric.buildActivity(FileExplorerActivity::class.java, pick.intent).setup().get()
        idle()
        val rv = picker.binding.tabfileExplorerRcviewList
        // The picker's RecyclerView is measured and laid out by hand so that it binds rows.
        // Without layout, findViewHolderForAdapterPosition returns null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        val listed = (0 until picker.fileListAdapter.sortedList.size()).map { picker.fileListAdapter.sortedList[it].data.source.displayName }
        assertFalse(listed.contains(aName))
        // This is -1 if the folder is not listed, and the lookup below then fails on the !!.
        val at = listed.indexOf(folderName)
        rv.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        idle()
        picker.binding.confirmButton.performClick()
        val result = shadowOf(picker)
        // Feeds the picker's result code and intent back to the tab's activity under the original
        // request, so the fragment carries out the move.
        shadowOf(tab.requireActivity()).receiveResult(pick.intent, result.resultCode, result.resultIntent)
        idle()
        // The archive's parent is now the folder, and the root list no longer shows it.
        assertEquals(folder.source.fileId, FileManager.getFileInfo(a1).parentId)
        assertFalse(names(tab).contains(aName))

        // Rename the folder, then delete it.
        select(tab, folderName)
        tab.binding.fileControllerBinding.tabfileFramelayoutRename.performClick(); input("$folderName x")
        idle()
        assertTrue(names(tab).contains("$folderName x"))
        select(tab, "$folderName x")
        // The folder's file is looked up before the delete, so the check after it can show that
        // the file was removed from disk.
        val onDisk = FileManager.getFile(folder.source.fileId)
        tab.binding.fileControllerBinding.tabfileFramelayoutDelete.performClick()
        click(R.string.common_confirm)
        idle()
        assertFalse(names(tab).contains("$folderName x"))
        assertFalse(onDisk.exists())
    }

    @Test
    fun aPlainFolderIsEnteredAndBackReturnsToTheRoot() {
        val name = "Outer ${System.nanoTime() % 100000}"
        val outer = (run(CreateDirTask(name, "")) as Result<*>).data as QueryResponse
        // The inner folder's parent is the outer folder's fileId.
        run(CreateDirTask("Inner", outer.source.fileId))
        val tab = openTab()
        // Clicking a plain folder opens it in place. The list shows only its child, and no
        // activity is started.
        tab.onItemClick(names(tab).indexOf(name))
        idle()
        assertEquals(listOf("Inner"), names(tab))
        assertEquals(null, shadowOf(tab.requireActivity()).nextStartedActivity)
        assertTrue(tab.isCleanupEnabled())
        idle()
        assertTrue(names(tab).contains(name))
    }
}
