/*
 * Starts a search in the folder on top of the controller's directory stack and submits it to
 * IODispatcher. If the stack is empty, the parent id is an empty string. Results go to
 * DoAsyncSearchCallback, and FileCutPathResolver is attached as the task's summaryCallback.
 */
package app.tabfile.explorer.search

import app.archive.task.SearchTask
import com.cf.scan.modules.file.IODispatcher
import com.cf.scan.modules.tabfile.controller.FileController
import com.cf.scan.modules.tabfile.controller.DoAsyncSearchCallback
import com.cf.scan.repo.bean.FileInfoBean
import base.tools.support.kt.ext.peekOrNull

class SearchRunnable(
    val controller: FileController,
    val query: String
) : Runnable {
    override fun run() {
        val parentDirBean = controller.directoryStack.peekOrNull()
        val pendingTask = SearchTask(parentDirBean?.fileId ?: "", query)
        pendingTask.summaryCallback = FileCutPathResolver()
        IODispatcher.submit(pendingTask, DoAsyncSearchCallback(controller))
        // The controller's pendingTask is cleared only after the search has been handed to the
        // dispatcher.
        controller.pendingTask = null
    }
}
