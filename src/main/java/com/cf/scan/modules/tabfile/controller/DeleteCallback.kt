/*
 * Reloads the controller's list from the first page and ignores the Boolean result.
 */
package com.cf.scan.modules.tabfile.controller

class DeleteCallback(private val controller: FileController) :  (Boolean?) -> Unit{
    override fun invoke(p1: Boolean?) {
        controller.refresh()
    }
}
