/*
 * Keeps the breadcrumb trail for a folder explorer. navigateTo either cuts the stack back to an
 * already visited folder or pushes a new one, and marks the top entry as the current directory. It
 * then posts a list of clone() results and an at-root flag; passing null clears everything back to
 * root.
 */
package com.cf.scan.modules.tabfile.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.file.model.PathItem
import app.file.model.PathItemState
import java.util.Stack

class ExplorerViewModel : ViewModel() {

    val filesLiveData = MutableLiveData<List<PathItem>?>() // 文件列表

    val breadcrumbStack = Stack<PathItemState>()   // 面包屑栈， 包含当前路径和所有父目录

    val breadcrumbsLiveData = MutableLiveData<List<PathItemState>?>(emptyList())  // 面包屑(包含当前路径和所有父目录)

    val atRootLiveData = MutableLiveData<Boolean?>(true)

    fun navigateTo(item: PathItemState?) {
        if (item == null) {
            breadcrumbStack.clear()
            breadcrumbsLiveData.postValue(null)
            atRootLiveData.postValue(true)
            return
        }
        // 目标已在面包屑栈中则回退到该层，否则压入新的一层
        var lastPathItem: PathItemState? = null
        // Entries are matched by source fileId, not by object identity.
        val list: List<PathItemState> = breadcrumbStack.toList()
        for (pathItem in list) {
            if (pathItem.data.source.fileId == item.data.source.fileId) {
                lastPathItem = pathItem
                break
            }
        }

        if (lastPathItem != null) {
            // Example: stack A,B,C and target B pops C, leaving A,B with B on top; the loop stops
            // at B because B was found in the scan above.
            while (breadcrumbStack.peek().data.source.fileId != item.data.source.fileId) {
                breadcrumbStack.pop()
            }
            if (!breadcrumbStack.isEmpty()) {
                breadcrumbStack.peek()?.currentDir = true
            }
        } else {
            // Every existing entry is unflagged, so only the pushed entry is marked current.
            if (breadcrumbStack.size > 0) {
                for (pathItem in breadcrumbStack) {
                    pathItem.currentDir = false
                }
            }
            breadcrumbStack.push(PathItemState(item.data, true))
        }

        atRootLiveData.postValue(false)
        val tmp = breadcrumbStack.map { it.clone() }
        // postValue delivers on the main thread later, so rapid calls may leave observers seeing
        // only the last list.
        breadcrumbsLiveData.postValue(tmp)
    }
}
