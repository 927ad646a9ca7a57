/*
 * Drives a paged file list backed by FileTabViewModel. directoryStack holds the entered folders,
 * and its top is the folder shown. refresh lists that folder's first page through IODispatcher and
 * posts it to filesLiveData, while loadedPages tracks the last page loaded per folder id.
 * ClickCallback pushes onto the stack and handleBackPressed pops it, and each is followed by
 * refresh. Checkbox mode lives in the view model's expanded map and must be published after each
 * change.
 */
package com.cf.scan.modules.tabfile.controller

import android.os.Handler
import android.os.Looper
import app.archive.model.QueryResponse
import app.archive.task.ArchiveChildrenTask
import app.archive.task.ChildListTask
import app.archive.task.FileInfoLoadTask
import com.cf.scan.repo.filecore.FileType
import talriro.FoldConfig
import app.file.model.PathItem
import app.tabfile.explorer.search.FileCutPathResolver
import base.tools.support.kt.ext.peekOrNull
import com.cf.scan.modules.file.IODispatcher
import com.cf.scan.modules.file.data.ArchiveResponse
import com.cf.scan.modules.tabfile.adapter.FileSortedListViewAdapter
import com.cf.scan.modules.tabfile.viewmodel.FileTabViewModel
import com.cf.scan.repo.bean.FileInfoBean
import java.util.Stack

class FileController(val viewModule: FileTabViewModel,
                     val adapter: FileSortedListViewAdapter) {
    /**
     * An empty stack means the root level; the bean on top is the current folder.
     */
    val directoryStack = Stack<FileInfoBean>()
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Keys are folder ids, null for the root; values are the last page loaded.
     */
    val loadedPages: MutableMap<String?, Int> = LinkedHashMap()
    var pendingTask: Runnable? = null

    /**
     * Leaves checkbox mode, or goes up one directory level.
     * Returns true when the back press was handled.
     */
    fun handleBackPressed(): Boolean {
        // In checkbox mode a back press only leaves that mode, since toggleSelectAll flips it off,
        // and does not navigate.
        if (viewModule.getExpandedState("key_item_checkbox")) {
            toggleSelectAll()
            return true
        }
        // pop throws EmptyStackException on an empty stack, so that case becomes null and the
        // press is left unhandled.
        val last = try {
            directoryStack.pop()
        } catch (e: Exception) {
            null
        }
        if (last != null) {
            // Popping the last folder returns to the root: the title is cleared, enabled becomes
            // true and position becomes 0.
            if (directoryStack.empty()) {
                viewModule.titleLiveData.postValue("")
                viewModule.enabledLiveData.postValue(true)
                viewModule.positionLiveData.postValue(0)
            } else {
                viewModule.titleLiveData.postValue(directoryStack.peek().displayName ?: "")
            }
            refresh(null)
            return true
        }
        return false
    }

    var listItems: ArrayList<PathItem>? = null

    fun resetActionFlags() {
        viewModule.putExpanded("key_item_check_all", false)
        viewModule.putExpanded("key_item_checkbox", false)
        viewModule.putExpanded("key_item_rename", false)
        viewModule.putExpanded("key_item_move", false)
        viewModule.putExpanded("key_item_del", false)
        viewModule.publishExpandedMap()
    }

    /**
     * Flips checkbox mode and sets every adapter item's selected to the new mode, clearing pinned.
     * Entering the mode first resets all action flags. The adapter is notified only when some
     * selection actually changed.
     */
    fun toggleSelectAll() {
        val newChecked = !viewModule.getExpandedState("key_item_checkbox")
        if (newChecked) resetActionFlags()
        var changed = false
        for (i in 0 until adapter.itemCount) {
            if (adapter.itemList[i].selected != newChecked) changed = true
            adapter.itemList[i].pinned = false
            adapter.itemList[i].selected = newChecked
        }
        if (changed) adapter.notifyDataSetChanged()
        viewModule.putExpanded("key_item_checkbox", newChecked)
        viewModule.publishExpandedMap()
    }

    fun onClickFile(bean: FileInfoBean, next: (ArchiveResponse?) -> Unit) {
        val task = ArchiveChildrenTask(bean.fileId)
        IODispatcher.submit(task) {
            next.invoke(it)
        }
    }

    /**
     * An archive folder (a type whose fold config is default) opens as one document; any other
     * folder is entered and listed.
     */
    fun enterDir(bean: FileInfoBean, next: (ArchiveResponse?) -> Unit) {
        val type = FileType.fromValue(bean.fileType)
        if (type != null && FoldConfig.forType(type).isDefault) {
            onClickFile(bean, next)
        } else {
            IODispatcher.submit(FileInfoLoadTask(bean.fileId), ClickCallback(this, bean, next))
        }
    }

    fun refresh(done: (() -> Unit)? = null) {
        val parent = directoryStack.peekOrNull()
        // A refresh reloads from the first page, which replaces the whole list. Once results
        // arrive, the count goes back to 0.
        val page = 0
        resetActionFlags()
        ChildListTask(parent?.fileId ?: "", page).also {
            it.summaryCallback = FileCutPathResolver()
        }.let {
            IODispatcher.submit(it) { list: List<QueryResponse>? ->
                val newItems = (list ?: emptyList()).map { d -> PathItem(d, false, false) }
                viewModule.filesLiveData.postValue(newItems)
                loadedPages[parent?.fileId] = 0
                done?.invoke()
            }
        }
    }
}
