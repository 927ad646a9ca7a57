/*
 * Handles upload callbacks for one file and reports stats through the manager at each stage. After
 * a successful upload it tells listeners the upload is done, stores the file's MD5 and PDF page
 * count on the manager, and then sends a convert request. The response and error consumers for
 * that request run on the main thread. Upload failures go through onError, which notifies
 * listeners with a negative status and removes the file's listener entry.
 */
package com.cf.scan.modules.talrotor.datamgr

import app.util.ThreadUtils
import app.hash.Md5Util
import app.talrotor.selectfile.ConvertErrorConsumer
import app.talrotor.selectfile.ConvertResponseConsumer
import app.talrotor.selectfile.ConvertTaskManager
import app.pdf.mupdf.MuPdfDocument
import app.pdf.mupdf.PdfBean
import app.cloud.invite.CloudApiProvider
import com.cf.scan.common.DocSuffix
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.scan.modules.talrotor.datamgr.bean.RecordBean
import com.cf.scan.modules.ocr.cos.CosUploadUtil
import com.cf.scan.repo.cloud.CloudExecutor
import com.cf.scan.repo.cloud.bean.talrotor.request.DoConvertRequestBean
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File

class DoConvertUploadListener(private val dataMgr: ConvertTaskManager,
                              private val fileItem: FileItemBean,
                              private val docSuffix: DocSuffix,
                              private val requestTag: String?,
                              private val convertType: Byte) : CosUploadUtil.UploadListener {
    override fun onStart() {
        dataMgr.reportStat(RecordBean(fileItem), 3, convertType)
    }

    /**
     * Only failures are reported here, with stage code 2. Success is handled in onFileUploaded.
     */
    override fun onUploadFinished(success: Boolean, code: Int) {
        if (!success) {
            val failed = RecordBean(fileItem).apply {
                errorCode = code
            }
            dataMgr.reportStat(failed, 2, convertType)
        }
    }

    /**
     * Failed files are reported with stage code 3, the same stage that onStart uses.
     */
    override fun onFileFinished(success: Boolean, code: Int) {
        if (!success) {
            val failed = RecordBean(fileItem).apply {
                errorCode = code
            }
            dataMgr.reportStat(failed, 3, convertType)
        }
    }

    override fun onFileUploaded(success: Boolean, code: Int, filePath: String, cosPath: String, batchId: String) {
        if (success) {
            val requestBean = RecordBean(fileItem).apply {
                status = 1
                progress = 20
            }
            // Listeners see status 1 at progress 20 before the MD5 and page count are computed.
            ConvertTaskManager.notifyListener(dataMgr, fileItem.filePath, 0, requestBean)
            // This is stored on the manager before the request is built, because the request reads
            // dataMgr.fileMd5.
            dataMgr.fileMd5 = Md5Util.getFileMd5(File(fileItem.filePath))
            if (fileItem.fileSuffix == DocSuffix.PDF) {
                // Page count of the source PDF, 0 when it cannot be opened
                val document = try { MuPdfDocument.create(PdfBean(fileItem.filePath)) } catch (e: RuntimeException) { null }
                // Open failure or an invalid password gives 0. For files that are not PDFs,
                // pageCount is left unchanged.
                dataMgr.pageCount = if (document == null || !document.passwordValid) {
                    0
                } else {
                    val pages = document.document.countPages()
                    document.document.destroy()
                    document.document.destroy()
                    pages
                }
            }
            val convertRequest = DoConvertRequestBean(cosPath, fileItem.fileSuffix.name, docSuffix.string, batchId,
                    dataMgr.fileMd5, adScene = requestTag)
            // Stage 4 is reported with dataMgr.priority as the last argument rather than
            // convertType.
            dataMgr.reportStat(RecordBean(fileItem), 4, dataMgr.priority)
            // The request runs on CloudExecutor's executor, and its result or error is delivered
            // on the Android main thread.
            CloudApiProvider.createApi(convertRequest).doConvert(convertRequest)
                    .subscribeOn(Schedulers.from(CloudExecutor.getExecutor()))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ConvertResponseConsumer(dataMgr, fileItem, docSuffix),
                            ConvertErrorConsumer(dataMgr, fileItem))
        } else {
            // A failed upload reuses the error path with code 403, which maps to status -2.
            onError(403, "uploadFile error")
        }
    }

    override fun onError(code: Int, error: String) {
        // Runs on the main thread, the same thread that receives convert responses.
        ThreadUtils.runOnMainThread {
            val errBean = RecordBean(fileItem).apply {
                progress = 20
                // Code 60012004 gives status -1 and every other code gives -2. For example, the
                // 403 from a failed upload gives -2.
                if (code == 60012004) {
                    status = -1
                } else {
                    status = -2
                }
                errorCode = code
            }
            ConvertTaskManager.notifyListener(dataMgr, fileItem.filePath, 0, errBean)
            // The listener is removed only after the final state has been delivered to it.
            dataMgr.listeners.remove(fileItem.filePath)
        }
    }
}
