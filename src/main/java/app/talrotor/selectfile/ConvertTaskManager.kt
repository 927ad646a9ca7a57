/*
 * Tracks conversions after the server accepts them. queryConvertState finds the stored RecordBean
 * by convertId, asks the server for progress and saves the parsed result. It then either polls
 * again, starts the download of the finished file, or stops. Listeners are kept per source file
 * path and called on the main thread through notifyListener, while reportStat attaches this
 * manager's type, session, source and priority.
 */
package app.talrotor.selectfile

import android.annotation.SuppressLint
import app.download.core.task.DownloadExecutor
import app.download.core.task.DownloadRunnable
import app.download.core.task.DownloadTask
import app.util.ThreadUtils
import app.cloud.invite.CloudApiProvider
import app.stats.TalroTorEvent
import com.cf.scan.common.ConvertType
import com.cf.scan.modules.talrotor.datamgr.CallBackListenerAction
import com.cf.scan.modules.talrotor.datamgr.ParseItemStateAction
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.scan.modules.talrotor.datamgr.bean.RecordBean
import com.cf.scan.repo.cloud.CloudExecutor
import com.cf.scan.repo.cloud.bean.talrotor.request.QueryProgressRequestBean
import com.cf.scan.repo.cloud.bean.talrotor.response.QueryProgressResponseBean
import infoc.report.InfocUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.ref.SoftReference

class ConvertTaskManager {

    /**
     * Soft references let the garbage collector drop a listener under memory pressure, so a lookup
     * may yield a cleared reference.
     */
    var listeners = hashMapOf<String, SoftReference<ConvertStateListener>>()
    var source = 0
    var convertType: ConvertType = ConvertType.NONE
    var sessionId: String = ""
    var priority: Byte = 1
    /** MD5 of the file being converted, sent with the convert request. */
    var fileMd5: String = ""
    /** Page count of the source PDF being converted (0 when not a PDF or unreadable). */
    var pageCount: Int = 0

    /**
     * The returned Disposable is not kept, so a running query cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    fun queryConvertState(convertId: String, listener: ConvertStateListener?) {
        var bean: RecordBean? = null
        val recordBeans: List<RecordBean>? = InfocUtils.getConvertRecords()
        if (recordBeans != null) {
            for (recordBean in recordBeans) {
                if (recordBean.convertId == convertId) {
                    bean = recordBean
                    break
                }
            }
        }
        if (bean == null) {
            return
        }
        val item: FileItemBean = bean.item
        if (null != listener) {
            // A new listener replaces any earlier one for the same file path.
            listeners[item.filePath] = SoftReference(listener)
        }

        // Read before the request, so both callbacks below notify with the status from when the
        // query began, while bean itself carries the newer one.
        val status = bean.status

        val request = QueryProgressRequestBean(bean.convertId)
        CloudApiProvider.createApi(request).queryProgress(request)
            .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<QueryProgressResponseBean> {
                override fun accept(t: QueryProgressResponseBean) {
                    val ret = t.respCommon?.ret
                    if (null != ret && ret == 0) {
                        bean.parseResponse(t)
                        val progress = bean.progress
                        // Server progress is mapped into 30 to 90 with retryLimit as the offset.
                        // For example, 50 becomes 50*0.6+30 = 60.
                        bean.progress = (progress * 0.6f + retryLimit).toInt()
                        InfocUtils.updateConvertRecord(bean)
                        when (bean.status) {
                            // Status 1 polls again after retryInterval seconds. Status 2 starts
                            // the file download, whose listener covers 90 to 100. Other statuses
                            // only notify.
                            1 -> { ThreadUtils.postDelayed(bean.retryInterval * 1000L, ParseItemStateAction(this@ConvertTaskManager, bean)) }
                            2 -> {
                                reportStat(bean, 5, priority)
                                val task = DownloadTask(bean.url, bean.downPath)
                                task.config.listener =
                                    ConvertProgressListener(this@ConvertTaskManager, bean)
                                val runnable = DownloadRunnable(task)
                                DownloadExecutor.executor().execute(runnable)
                            }
                        }
                    }
                    // Runs even when ret is missing or non-zero; in that case bean is left
                    // unchanged.
                    notifyListener(this@ConvertTaskManager, bean.item.filePath, status, bean)
                }

            }) { throwable ->
                bean.status = -3
                // A failed query marks the record with error 505 and drops the listener, and no
                // further poll is scheduled.
                bean.errorCode = 505
                notifyListener(this@ConvertTaskManager, bean.item.filePath, status, bean)
                removeListener(bean.item.filePath)
            }
    }

    /**
     * File size is sent in whole KiB by integer division, so 5000 bytes reports 4.
     */
    fun reportStat(bean: RecordBean, result: Int, priority: Byte) {
        TalroTorEvent.reportConvert(
            convertType.ordinal,
            result,
            priority,
            (bean.item.fileLength / 1024).toInt(),
            sessionId,
            source,
            bean.errorCode
        )
    }

    val retryLimit: Int
        get() = 30
    fun removeListener(key: String) {
        listeners.remove(key)
    }

    companion object {


        /**
         * The listener is read on the calling thread and posted with CallBackListenerAction to the
         * main thread. A key with no entry passes null.
         */
        fun notifyListener(manager: ConvertTaskManager, key: String, state: Int, bean: RecordBean?) {
            val listener = manager.listeners[key]
            ThreadUtils.runOnMainThread(CallBackListenerAction(listener, state, bean))
        }
    }
}
