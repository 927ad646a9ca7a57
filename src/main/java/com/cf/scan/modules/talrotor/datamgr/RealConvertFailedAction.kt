/*
 * Deferred handler for a convert response that reports failure. It notifies the file's listener
 * with status -3 at progress 30, removes the listener, then reports stage 4 stats with the
 * manager's priority.
 */
package com.cf.scan.modules.talrotor.datamgr

import app.talrotor.selectfile.ConvertTaskManager
import app.talrotor.selectfile.ConvertResponseConsumer
import com.cf.scan.modules.talrotor.datamgr.bean.RecordBean

class RealConvertFailedAction(private val consumer: ConvertResponseConsumer, private val ret: Int?) : () -> Unit {
    override fun invoke() {
        val convertFailed = RecordBean(consumer.fileItem).apply {
            consumer.manager.retryLimit
            progress = 30
            status = -3
            // A null ret falls back to 502; for example, ret 7 gives errorCode 7.
            errorCode = ret ?: 502
        }
        ConvertTaskManager.notifyListener(consumer.manager, consumer.fileItem.filePath, 1, convertFailed)
        consumer.manager.listeners.remove(consumer.fileItem.filePath)
        consumer.manager.reportStat(convertFailed, 4, consumer.manager.priority)
    }
}
