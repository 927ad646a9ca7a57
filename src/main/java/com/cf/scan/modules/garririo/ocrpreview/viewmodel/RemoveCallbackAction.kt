/*
 * Forwards a nullable Boolean result unchanged to the wrapped callback.
 */
package com.cf.scan.modules.garririo.ocrpreview.viewmodel

class RemoveCallbackAction(private val callback: (Boolean?) -> Unit) : ((Boolean?)-> Unit){
    override fun invoke(save: Boolean?) {
        callback.invoke(save)
    }
}
