/*
 * Starts a share from the record screen for each non-null value this observer receives. A
 * RecordBean hands its downPath to SystemShareAction. A QueryResponse has its file loaded by
 * source fileId through ArchiveLoadTask, and a non-null result's file list goes to ShareWrapper.
 * Null values and values of any other type are ignored.
 */
package app.talrotor.record

import androidx.lifecycle.Observer
import app.archive.model.QueryResponse
import app.archive.task.ArchiveLoadTask
import app.scan.picture.util.ShareWrapper
import app.share.export.SystemShareAction
import com.cf.scan.modules.talrotor.datamgr.bean.RecordBean
import com.cf.scan.modules.talrotor.record.RecordActivity

class RecordDataObserver<T>(private val activity: RecordActivity) : Observer<T> {

    override fun onChanged(t: T?) {
        if (t == null) {
            return
        }
        if (t is RecordBean) {
            val systemShareAction = SystemShareAction()
            val path = (t as RecordBean).downPath
            systemShareAction.showLoading(activity, path)
            return
        }
        if (t is QueryResponse) {
            val fileId = t.source.fileId
            val archiveLoadTask = ArchiveLoadTask(fileId)
            val fileBeanInfo = archiveLoadTask.load()
            if (fileBeanInfo != null) {
                val shareWrapper = ShareWrapper()
                shareWrapper.shareFiles(activity, fileBeanInfo.fileInfoList, 8)
            }
        }
    }
}
