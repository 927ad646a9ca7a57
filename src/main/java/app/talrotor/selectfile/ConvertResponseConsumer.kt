/*
 * Handles the server reply to a conversion request. A missing or non-zero ret posts the failure
 * action, with that code, on the main thread. Success saves the new convertId as a RecordBean,
 * posts the started action and begins polling through ConvertTaskManager.queryConvertState.
 */
package app.talrotor.selectfile

import app.util.ThreadUtils
import app.util2.DateFormatter
import com.cf.scan.common.DocSuffix
import com.cf.scan.modules.talrotor.datamgr.RealConvertFailedAction
import com.cf.scan.modules.talrotor.datamgr.RealConvertStartedAction
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.scan.modules.talrotor.datamgr.bean.RecordBean
import com.cf.scan.repo.cloud.bean.talrotor.response.DoConvertResponseBean
import infoc.report.InfocUtils
import io.reactivex.functions.Consumer

class ConvertResponseConsumer(
    val manager: ConvertTaskManager,
    val fileItem: FileItemBean, val docSuffix: DocSuffix
) : Consumer<Any?> {
    override fun accept(o: Any?) {
        val bean = o as DoConvertResponseBean
        val code = bean.respCommon?.ret
        if (code == null || code != 0) {
            ThreadUtils.runOnMainThread(RealConvertFailedAction(this, code))
        } else {
            fileItem.modifyTime = DateFormatter.currentTime()
            // The record is written first because queryConvertState looks it up by convertId and
            // returns silently when it is absent.
            InfocUtils.updateConvertRecord(RecordBean(bean.convertId, docSuffix, fileItem))
            ThreadUtils.runOnMainThread(RealConvertStartedAction(this))
            // Passing null keeps whatever listener is already registered for this file path.
            manager.queryConvertState(bean.convertId, null)
        }
    }
}
