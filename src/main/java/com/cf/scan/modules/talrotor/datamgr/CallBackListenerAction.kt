/*
 * Deferred callback that passes a saved status and record to a listener held by soft reference; it
 * does nothing if the record, reference or listener is gone.
 */
package com.cf.scan.modules.talrotor.datamgr

import app.talrotor.selectfile.ConvertStateListener
import com.cf.scan.modules.talrotor.datamgr.bean.RecordBean
import java.lang.ref.SoftReference

class CallBackListenerAction(
        private val callback: SoftReference<ConvertStateListener>?,
        private val lastStatus: Int,
        private val bean: RecordBean?) : () -> Unit {

    override fun invoke() {
        bean?.let { callback?.get()?.onStateChanged(lastStatus, it) }
    }
}
