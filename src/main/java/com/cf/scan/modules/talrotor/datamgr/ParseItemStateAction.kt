/*
 * Deferred action that asks the convert manager to query the record's conversion state by
 * convertId, with null as the second argument.
 */
package com.cf.scan.modules.talrotor.datamgr

import app.talrotor.selectfile.ConvertTaskManager
import com.cf.scan.modules.talrotor.datamgr.bean.RecordBean

class ParseItemStateAction(private val manager: ConvertTaskManager, private val item: RecordBean) : () -> Unit {
    override fun invoke() {
        manager.queryConvertState(item.convertId, null)
    }
}
