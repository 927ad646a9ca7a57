/*
 * Deferred action that tells the file's listener that conversion has started, with status 1 at
 * progress 30. Unlike the failure actions, it keeps the listener registered for later updates.
 */
package com.cf.scan.modules.talrotor.datamgr

import app.talrotor.selectfile.ConvertTaskManager
import app.talrotor.selectfile.ConvertResponseConsumer
import com.cf.scan.modules.talrotor.datamgr.bean.RecordBean

class RealConvertStartedAction(private val consumer: ConvertResponseConsumer) : () -> Unit {
    override fun invoke() {
        val convertingBean = RecordBean(consumer.fileItem).apply {
            consumer.manager.retryLimit
            progress = 30
            status = 1
        }
        ConvertTaskManager.notifyListener(consumer.manager, consumer.fileItem.filePath, 1, convertingBean)
    }
}
