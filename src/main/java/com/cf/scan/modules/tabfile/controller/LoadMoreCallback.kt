/*
 * Appends one more page of query results to the file list. With data, the page is recorded in
 * loadedPages under the bean's fileId, which is null at the root. New items take the current
 * checkbox mode as their selected state, and done runs in both cases.
 */
package com.cf.scan.modules.tabfile.controller

import app.archive.model.QueryResponse
import app.file.model.PathItem
import base.tools.support.kt.ext.appendLiveData
import com.cf.scan.repo.bean.FileInfoBean

class LoadMoreCallback(private val controller: FileController,
                       private val done: (() -> Unit)?,
                       private val page: Int,
                       private val bean: FileInfoBean?)
    : (List<QueryResponse>?) -> Unit {
    override fun invoke(data: List<QueryResponse>?) {
        // An empty page leaves loadedPages and the list unchanged.
        if (data.isNullOrEmpty()) {
            done?.invoke()
            return
        }
        controller.loadedPages[bean?.fileId] = page
        val fileReSource = data.map {
            PathItem(it, controller.viewModule.getExpandedState("key_item_checkbox"), false)
        }
        controller.viewModule.filesLiveData.appendLiveData(fileReSource)
        done?.invoke()
    }
}
