/*
 * Replaces the file list with the query results as unselected PathItems. A null or empty list
 * leaves the current list untouched.
 */
package com.cf.scan.modules.tabfile.controller

import app.archive.model.QueryResponse
import app.file.model.PathItem

class DoAsyncSearchCallback(private val controller: FileController): (List<QueryResponse>?)->Unit {
    override fun invoke(list: List<QueryResponse>?) {
        if (list == null || list.isEmpty()) return
        val pathResourceItems = list.map { PathItem(it, false, false) }
        controller.viewModule.filesLiveData.postValue(pathResourceItems)
    }
}
