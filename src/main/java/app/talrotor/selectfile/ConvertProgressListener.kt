/*
 * Follows the download of a converted file that ConvertTaskManager.queryConvertState starts. It
 * writes progress and status into the shared RecordBean and notifies the listener keyed by the
 * source file path. On completion or error it also drops that listener and reports a statistic
 * through the manager.
 */
package app.talrotor.selectfile

import app.download.core.task.DownloadListener
import com.cf.scan.modules.talrotor.datamgr.bean.RecordBean
import infoc.report.InfocUtils

class ConvertProgressListener : DownloadListener {

    val manager: ConvertTaskManager
    val bean: RecordBean

    constructor(conversionManager: ConvertTaskManager, recordBean: RecordBean) {
        manager = conversionManager
        bean = recordBean
    }

    override fun onError(errorCode: Int, errorMsg: String?) {
        bean.status = -3
        bean.errorCode = 506
        // Notification comes before removeListener because notifyListener looks the listener up by
        // this same key.
        ConvertTaskManager.notifyListener(manager, bean.item.filePath, 2, bean)
        manager.removeListener(bean.item.filePath)
        manager.reportStat(bean, 5, manager.priority)
    }

    override fun onStart() {}

    override fun onCancel() {}

    override fun onProgress(finalSize: Long, fileSize: Long) {
        // The ratio is truncated to a whole percent and then squeezed into 90 to 100. For example,
        // fileSize 500 of finalSize 2000 gives 25, and 25*0.1+90 = 92.5, stored as 92.
        val progress: Float = (fileSize.toFloat() * 100.0f / finalSize).toInt().toFloat()
        bean.progress = (progress * 0.1f + 90).toInt()
        ConvertTaskManager.notifyListener(manager, bean.item.filePath, 2, bean)
    }

    override fun onComplete(filePath: String?, fileSize: Long) {
        bean.progress = 100
        bean.status = 3
        ConvertTaskManager.notifyListener(manager, bean.item.filePath, 2, bean)
        // A completed conversion is removed from the stored records, so queryConvertState can no
        // longer find it by convertId.
        InfocUtils.removeConvertRecord(bean)
        manager.removeListener(bean.item.filePath)
        manager.reportStat(bean, 6, manager.priority)
    }
}
