/*
 * Deferred action that fires the data manager's onScanFinished callback if one is set.
 */
package com.cf.scan.modules.talrotor.datamgr

import app.talrotor.selectfile.SelectFileDataMgr

class StartScanFileAction(private val dataMgr: SelectFileDataMgr) : () -> Unit {
    override fun invoke() {
        dataMgr.onScanFinished?.invoke()
    }
}
