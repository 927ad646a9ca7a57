/*
 * Drives folder browsing. navigateTo updates the view model's breadcrumb stack and runs
 * ChildListTask on IODispatcher, and the filtered result is posted to filesLiveData. createNewDir
 * runs CreateDirTask in the folder on top of the stack and reloads it through
 * CreateNewDirCallback.
 */
package com.cf.scan.modules.tabfile.controller

import com.cf.scan.modules.file.IODispatcher
import com.cf.scan.modules.tabfile.adapter.FileExplorerListViewAdapter
import com.cf.scan.modules.tabfile.viewmodel.ExplorerViewModel
import com.cf.scan.repo.bean.FileInfoBean

import app.archive.task.ChildListTask
import app.archive.task.CreateDirTask
import app.file.model.PathItem
import app.file.model.PathItemState

class ExplorerController(
    val viewModel: ExplorerViewModel,
    val fileAdapter: FileExplorerListViewAdapter
) {
    /**
     * Any entry whose fileId is in this list is left out of every loaded listing.
     */
    val fileIds = mutableListOf<String>()
    fun getCurrentFileInfo(): FileInfoBean? = if (viewModel.breadcrumbStack.isEmpty()) null else viewModel.breadcrumbStack.peek()?.data?.source

    fun loadChildren(parent: String) {
        val task = ChildListTask(parent)
        IODispatcher.submit(task) {
            // Posts null first so observers clear the old listing before the new one arrives.
            viewModel.filesLiveData.postValue(null)
            // A null or empty result leaves that null in place. Otherwise, access 5 passes the bit
            // test (5 and 1 = 1), while access 4 fails it.
            if (it.isNullOrEmpty()) return@submit
            // Only readable directories that are not excluded can be navigated into
            viewModel.filesLiveData.postValue(it.filter { file ->
                !fileIds.contains(file.source.fileId) && file.source.access.and(1) == 1 && file.isDir
            }.map { file ->
                PathItem(file, selected = false, pinned = false)
            })
        }
    }

    /**
     * A null item resets navigation and loads with "" as parent. A non-directory item is ignored,
     * and the breadcrumbs stay unchanged.
     */
    fun navigateTo(item: PathItemState?) {
        if (item == null) {
            viewModel.navigateTo(null)
            loadChildren("")
            return
        } else if (item.data.isDir) {
            viewModel.navigateTo(item)
            loadChildren(item.data.source.fileId)
        }
    }

    /**
     * Creates a folder in the folder now shown; the listing is reloaded once it exists.
     */
    fun createNewDir(name: String) {
        // With an empty breadcrumb stack, the folder is created under "", the same parent id that
        // navigateTo(null) loads.
        val cur = getCurrentFileInfo()?.fileId ?: ""
        IODispatcher.submit(CreateDirTask(name, cur), CreateNewDirCallback(this, cur))
    }
}
