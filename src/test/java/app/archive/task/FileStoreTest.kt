/*
 * Runs the archive and file tasks through IODispatcher under Robolectric and checks both their
 * results and the folders on disk, as FileManager resolves them. All tests share one store, so
 * each uses folder names of its own. Every task call goes through run, which turns the
 * asynchronous callback into a return value.
 */
package app.archive.task

import android.app.Application
import android.os.Looper
import app.archive.model.ArchiveInfo
import app.archive.model.ArchiveRequest
import app.archive.model.QueryResponse
import app.archive.model.RequestFileInfo
import app.file.manager.FileManager
import app.util.AppContext
import com.cf.scan.modules.file.IODispatcher
import com.cf.scan.modules.file.data.ArchiveResponse
import com.cf.scan.repo.filecore.FileType
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The file store's tasks, run on IODispatcher as the screens run them, on the real database and folders. */
@RunWith(RobolectricTestRunner::class)
class FileStoreTest {
    private lateinit var app: Application

    @Before
    fun setUp() {
        // Robolectric makes a new Application for each test, so the context and MMKV are pointed
        // at it again before every test.
        app = RuntimeEnvironment.getApplication()
        AppContext.context = app
        MMKV.initialize(app)
    }

    // The store is opened once per process, as in the app, so each test uses names of its own.

    /** Submits the task like the app does and waits on the main looper for the callback. */
    private fun <T> run(task: BaseTask<out T?>): T? {
        // Unset marks the callback as not yet called, since a task may call back with null.
        var result: Any? = Unset
        IODispatcher.submit(task) { result = it }
        val end = System.currentTimeMillis() + 5000
        // Polls every 5 ms for at most 5 seconds, idling the main looper each time so a callback
        // posted to it can run; past the deadline the assertion below fails.
        while (result === Unset && System.currentTimeMillis() < end) {
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("task did not call back", result !== Unset)
        @Suppress("UNCHECKED_CAST")
        return result as T?
    }

    private object Unset

    private fun createDir(name: String, parent: String = ""): Result<*> = run(CreateDirTask(name, parent)) as Result<*>

    /**
     * The cast to QueryResponse assumes creation succeeded, so a refused name fails the test here.
     */
    private fun folder(name: String, parent: String = "") = (createDir(name, parent).data as QueryResponse).source

    @Test
    fun createFolderMakesTheFolderAndRefusesEmptyAndDuplicateNames() {
        val created = createDir("Bills")
        assertEquals(0, created.code)
        val info = (created.data as QueryResponse).source
        assertTrue(info.isDir)
        assertTrue(FileManager.getFile(info.fileId).isDirectory)
        assertTrue(FileManager.getFile(info.fileId).path.contains("100001"))
        assertTrue(info.fileId.matches(Regex("\\d{14}[0-9a-f]{6}")))

        // A second "Bills" in the same folder is refused with -1 and an empty name with -2, where
        // success was 0.
        assertEquals(-1, createDir("Bills").code)
        assertEquals(-2, createDir("").code)
    }

    @Test
    fun listAPageOfTheRootAndSearchInTheRootAndInAFolder() {
        val outer = folder("Outer")
        folder("Tax 2025", outer.fileId)
        folder("Receipts", outer.fileId)

        // Only direct children are listed, so Receipts, which sits inside Outer, is absent from
        // the root.
        val root = run(ChildListTask("", 0, 50)) as List<*>
        assertTrue(root.map { (it as QueryResponse).source.displayName }.contains("Outer"))
        assertFalse(root.map { (it as QueryResponse).source.displayName }.contains("Receipts"))

        // Search is scoped to one folder: in the root only Outer matches, and in Outer the partial
        // name "Tax" finds "Tax 2025" but not Receipts.
        val inRoot = run(SearchTask("", "Outer")) as List<*>
        assertEquals(listOf("Outer"), inRoot.map { (it as QueryResponse).source.displayName })
        val found = run(SearchTask(outer.fileId, "Tax")) as List<*>
        assertEquals(listOf("Tax 2025"), found.map { (it as QueryResponse).source.displayName })
    }

    @Test
    fun renameRefusesANameTakenInTheSameFolder() {
        val a = folder("A")
        folder("B")
        // -1 because B is already taken in the root, where A also lives; the free name C is then
        // accepted and stored.
        assertEquals(-1, (run(RenameTask.create(a.fileId, "B")) as Result<*>).code)
        assertEquals(0, (run(RenameTask.create(a.fileId, "C")) as Result<*>).code)
        assertEquals("C", FileManager.getFileInfo(a.fileId).displayName)
    }

    @Test
    fun moveThenDeleteAFolderTree() {
        val target = folder("Target")
        val moved = folder("Moved")
        assertEquals(true, run(MoveFilesTask(listOf(moved), target.fileId)))
        assertEquals(target.fileId, FileManager.getFileInfo(moved.fileId).parentId)
        // The directory moves on disk too, so its path now runs through the target's id.
        assertTrue(FileManager.getFile(moved.fileId).absolutePath.contains(target.fileId))
        assertTrue(run(FileInfoLoadTask(moved.fileId)) is File)

        // Taken before the delete so the existence check uses the directory's path as it was.
        val onDisk = FileManager.getFile(target.fileId)
        assertEquals(true, run(DeleteFilesTask(listOf(target.fileId))))
        assertFalse(onDisk.exists())
        val root = run(ChildListTask("", 0, 50)) as List<*>
        assertFalse(root.map { (it as QueryResponse).source.displayName }.contains("Target"))
    }

    @Test
    fun archiveImagesThenAddOneAndLoadTheArchive() {
        // Page n holds 10 × n bytes of value n, so page1 has 10 bytes and page2 has 20, and their
        // copies can be told apart by length.
        val pages = (1..2).map { n -> File(app.cacheDir, "page$n.jpg").apply { writeBytes(ByteArray(10 * n) { n.toByte() }) } }
        val info = ArchiveInfo.ArchiveInfoBuilder().setFileType(FileType.RECEIPT)
            .addFile(RequestFileInfo(pages[0].path)).addFile(RequestFileInfo(pages[1].path)).build()
        val archived = run(ArchiveTask(info))!!
        assertTrue(archived.success)
        val archiveId = archived.response!!.archiveId!!
        // Lengths 10 then 20 show that both files were copied in full and kept in the order they
        // were added.
        assertEquals(listOf(10L, 20L), archived.response!!.fileInfoList.map { File(it.path).length() })

        val request = ArchiveRequest(ArchiveRequest.ArchiveRequestBuilder().apply {
            this.archiveId = archiveId
            files.add(RequestFileInfo(pages[0].path))
        })
        // Adding the first page again is accepted as a new file, so the archive ends with 3 files,
        // as both the load and the children task report.
        assertEquals(1, run(AddFilesTask(request))!!.addedFileList.size)

        val loaded = run(ArchiveLoadTask(archiveId)) as ArchiveResponse
        assertEquals(3, loaded.fileInfoList.size)
        assertEquals(3, (run(ArchiveChildrenTask(archiveId)) as ArchiveResponse).fileInfoList.size)
    }
}
