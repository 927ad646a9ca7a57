/*
 * Toggles checkbox mode, then passes the result code to block, using 0 when no Result arrives.
 */
package com.cf.scan.modules.tabfile.controller

import app.archive.task.Result

class RenameCallback(private val controller: FileController,
                     private val block: (Int)->Unit) : (Result<*>?)->Unit{

    override fun invoke(p1: Result<*>?) {
        controller.toggleSelectAll()
        block.invoke(p1?.code ?: 0)
    }
}
