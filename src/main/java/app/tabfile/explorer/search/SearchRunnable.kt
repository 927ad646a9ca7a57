package app.tabfile.explorer.search

import com.app.scan.feature.archive.task.SearchTask
import com.cf.scan.modules.file.IODispatcher
import com.cf.scan.modules.tabfile.controller.FileController
import com.cf.scan.modules.tabfile.controller.SearchCallback
import com.cf.scan.repo.bean.FileInfoBean
import lib.core.common.util.helper.AppUtils

class SearchRunnable(
    val controller: FileController,
    val query: String
) : Runnable {
    override fun run() {
        // Searches under the directory on top of the stack. An empty stack gives an empty parent
        // id.
        val parentDirBean = AppUtils.peekOrNull(controller.directoryStack) as FileInfoBean?
        val pendingTask = SearchTask(parentDirBean?.fileId ?: "", query)
        pendingTask.summaryCallback = FileCutPathResolver()
        IODispatcher.dispatch(pendingTask, SearchCallback(controller))
        // Cleared once the task is dispatched, so the controller no longer holds this search as
        // pending.
        controller.pendingTask = null
    }
}
