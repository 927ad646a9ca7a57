/*
 * Reloads the listing of folder cur when the create-folder task reports any non-null result; a
 * null result leaves the listing unchanged.
 */
package com.cf.scan.modules.tabfile.controller

import app.archive.model.QueryResponse
import app.archive.task.Result

class CreateNewDirCallback(private val controller: ExplorerController, private val cur: String) : ((Result<QueryResponse>?) -> Unit) {
    override fun invoke(result: Result<QueryResponse>?) {
        if(result != null) controller.loadChildren(cur)
    }
}
