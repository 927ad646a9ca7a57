/*
 * Reports a query Result to block: a negative code passes straight through, while returned data is
 * appended to the file list as one unselected PathItem and block gets 0.
 */
package com.cf.scan.modules.tabfile.controller

import app.archive.model.QueryResponse
import app.archive.task.Result
import app.file.model.PathItem
import base.tools.support.kt.ext.appendLiveData

class CreateDirCallback(private val controller: FileController,
                        private val block: (Int)->Unit): (Result<QueryResponse>?)->Unit {
    override fun invoke(p1: Result<QueryResponse>?) {
        p1?.let {
            if (it.code < 0) block.invoke(it.code)
            else if (it.data != null){
                val items = listOf(PathItem(it.data, false, false))
                controller.viewModule.filesLiveData.appendLiveData(items)
                block.invoke(0)
            }
        }
    }
}
