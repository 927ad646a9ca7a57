/*
 * Stores OCR results for a file. saveResult derives a name prefix from the fileId, then either
 * writes straight to the database or first downloads the Word document and writes after the
 * download completes. writeToDb runs on a background thread and saves the typeset and pre-typeset
 * texts as text files under the repository's result directory. It records their paths, the
 * document path and the current time in an OcrResultBean through insertOrReplace, then reports
 * success or failure through an optional callback. The inner download listener links the two steps
 * and forwards the outcome to the ResultCallback.
 */
package com.cf.scan.modules.ocr.recognize

import app.download.core.task.DownloadExecutor
import app.download.core.task.DownloadListener
import app.download.core.task.DownloadRunnable
import app.download.core.task.DownloadTask
import app.file.FileUtils.FileHelper as FileUtils
import app.ocr.OcrRepositoryHolder
import app.ocr.recognize.batch.BaseRecognizer
import app.util.ThreadUtils
import app.util2.AppLog
import app.util2.DateFormatter
import com.cf.scan.common.DocSuffix
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.repo.bean.OcrResultBean
import com.cf.scan.repo.cloud.bean.ocr.response.OcrResult

class OCRRecognize(scene:String, extraScene:String?) : BaseRecognizer(scene, extraScene)
{

    fun writeToDb(fileNamePre:String?, ocrResultTypeset:String?, ocrResultBeforeTypeSet:String?, fileId:String?, filePath:String?, finishCb:((Boolean) -> Unit)?)
    {
        ThreadUtils.execute {
            try
            {
                // 存排版后的文本
                var resultTypesetPath = "${OcrRepositoryHolder.repository.resultDir}${fileNamePre}_typeset.txt"
                // A blank text or a failed write leaves this path empty, so the record stores an
                // empty string rather than a path to a missing file.
                if (ocrResultTypeset.isNullOrBlank() || !FileUtils.writeText(resultTypesetPath, ocrResultTypeset))
                {
                    resultTypesetPath = ""
                }

                // 存排版前的文本
                var resultBeforeTypesetPath:String = "${OcrRepositoryHolder.repository.resultDir}${fileNamePre}_before_typeset.txt"
                if (ocrResultBeforeTypeSet.isNullOrBlank() || !FileUtils.writeText(resultBeforeTypesetPath, ocrResultBeforeTypeSet))
                {
                    resultBeforeTypesetPath = ""
                }

                val curTime = DateFormatter.defaultFormatter.now()

                val ocrResultBean = OcrResultBean()
                ocrResultBean.wordPath = filePath
                ocrResultBean.resultBeforeTypesetPath = resultBeforeTypesetPath
                ocrResultBean.resultAutoTypeSetPath = resultTypesetPath
                // A null fileId throws here, and the catch block then logs the error and reports
                // false.
                ocrResultBean.fileId = fileId!!
                ocrResultBean.lastTime = curTime
                OcrRepositoryHolder.repository.store.dao.insertOrReplace(ocrResultBean)

                AppLog.logger.info("InsertResultInDb-suc", "word path: $filePath")
                finishCb?.invoke(true)
            }
            catch (e:Exception)
            {
                AppLog.logger.errorMessage("InsertResultInDb-fail", e.message)
                finishCb?.invoke(false)
            }
        }
    }

    override fun saveResult(result: OcrResult?, fileId:String, callback: BaseRecognizer.ResultCallback?)
    {
        val downloadUrl:String? = result?.download_url
        val ocrResultBeforeTypeSet:String? = result?.text_before_typeset
        val ocrResultTypeset:String? = result?.text_typesetted

        // Example: "abc.jpg" gives the prefix "abc"; when the id has no dot, or its dot is at
        // index 0, the whole id is kept.
        val dotPosition = fileId.indexOf(".")
        val fileNamePre:String = if (dotPosition > 0) fileId.substring(0, dotPosition) else fileId

        if (downloadUrl.isNullOrBlank())
        {
            // Without a download URL the record is saved with an empty document path and a null
            // finish callback, so the ResultCallback is not invoked on this path.
            writeToDb(fileNamePre, ocrResultTypeset, ocrResultBeforeTypeSet, fileId, "", null)
        }
        else
        {
            val filePath: String = "${OcrRepositoryHolder.repository.resultDir}${fileNamePre}.${DocSuffix.DOCX.string}"
            val downloadTask = DownloadTask(downloadUrl, filePath)
            val downloadListener = OcrDocDownloadListener(fileNamePre, ocrResultTypeset, ocrResultBeforeTypeSet, fileId,callback)
            downloadTask.config.listener = downloadListener
            DownloadExecutor.executor().execute(DownloadRunnable(downloadTask))
        }
    }

    /**
     * Left empty, so files handed back to this recognizer are not processed.
     */
    public override fun submitFiles(fileInfos:List<ResponseFileInfo>)
    {
    }

    /**
     * Declared inner so it can call the enclosing recognizer's writeToDb.
     */
    inner class OcrDocDownloadListener(val fileNamePre:String, val typesetText:String?, val beforeTypesetText:String?,
                                       val fileId:String, val callback: BaseRecognizer.ResultCallback?) : DownloadListener
    {
        override fun onComplete(path:String?, size:Long)
        {
            if (!path.isNullOrBlank())
            {
                // The boolean result of the database write becomes the callback's outcome.
                writeToDb(fileNamePre, typesetText, beforeTypesetText, fileId, path) {
                    callback?.onFinished(it)
                }
            }
            else
            {
                callback?.onFinished(false)
            }
        }

        override fun onError(code:Int, message:String?)
        {
            callback?.onFinished(false)
            AppLog.logger.error("OcrDocDownloadError", fileId)
        }

        override fun onStart()
        {
        }

        override fun onCancel()
        {
        }

        override fun onProgress(finalSize:Long, fileSize:Long)
        {
        }
    }

}
