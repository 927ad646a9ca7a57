/*
 * Deferred handler for a convert request that failed with an error. It tells the file's listener
 * status -3 at progress 30 with error code 503, removes that listener, then reports stage 4 stats.
 */
package com.cf.scan.modules.talrotor.datamgr

import app.talrotor.selectfile.ConvertTaskManager
import app.talrotor.selectfile.ConvertErrorConsumer
import com.cf.scan.modules.talrotor.datamgr.bean.RecordBean

class RealConvertErrorAction(private val consumer: ConvertErrorConsumer) : () -> Unit {
    override fun invoke() {
        val convertFailed = RecordBean(consumer.fileItem).apply {
            consumer.manager.retryLimit
            progress = 30
            status = -3
            errorCode = 503
        }
        ConvertTaskManager.notifyListener(consumer.manager, consumer.fileItem.filePath, 1, convertFailed)
        // Removal comes after the notification so that the failure state still reaches the
        // listener.
        consumer.manager.listeners.remove(consumer.fileItem.filePath)
        consumer.manager.reportStat(convertFailed, 4, consumer.manager.priority)
    }
}
