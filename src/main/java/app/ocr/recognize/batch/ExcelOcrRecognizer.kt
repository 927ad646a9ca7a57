/*
 * Handles table recognition results one file at a time. A missing result leads to an
 * ArchiveLoadTask with a DeleteArchivedCallback being submitted for that file id. A real result
 * gets an .xlsx path under external storage and is inserted as an ExcelResultBean through
 * ExcelOcrUtil. submitFiles applies the same archive task, but only to the first file in the list.
 */
package app.ocr.recognize.batch

import android.os.Environment
import app.archive.task.ArchiveLoadTask
import app.file.FileUtils.FileHelper as FileUtils
import app.util2.DateFormatter
import com.cf.scan.modules.excelocr.ExcelOcrUtil
import com.cf.scan.modules.excelocr.ExcelOcrUtilInsert
import com.cf.scan.modules.file.IODispatcher
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.modules.ocr.recognize.DeleteArchivedCallback
import com.cf.scan.repo.bean.ExcelResultBean
import com.cf.scan.repo.cloud.bean.ocr.response.OcrResult
import java.io.File

class ExcelOcrRecognizer constructor(scene: String, extraScene: String?): BaseRecognizer(scene, extraScene) {

    override fun saveResult(
        ocrResult: OcrResult?,
        fileId: String,
        callback: ResultCallback?) {
        // A null result comes from RecognizeResultConsumer when a response has no xlsx data, so
        // nothing is written for that file.
        if (ocrResult == null) {
            IODispatcher.submit(ArchiveLoadTask(fileId),
                DeleteArchivedCallback(fileId))
        } else {
            val outPutPath: String = (Environment.getExternalStorageDirectory().toString() + File.separator
                    + "Scan" + "/excel/")
            val outputFile = File(outPutPath)
            if (!outputFile.exists()) {
                FileUtils.makeDirs(outputFile)
            }
            // The name is stamped to the second and carries the file id, so each file gets its own
            // output even within the same second.
            val file = File(outputFile, "Excel_${DateFormatter.defaultFormatter.format("yyyyMMdd_HH.mm.ss")}_${fileId}.xlsx")
            val excelResultBean = ExcelResultBean(fileId, ocrResult.xlsx_base64, file.absolutePath, DateFormatter.defaultFormatter.now())
            // The base64 spreadsheet is stored with its target path and the current time; runAsync
            // gets no callback, and the ResultCallback argument is not used in this class.
            ExcelOcrUtil.runAsync(ExcelOcrUtilInsert(excelResultBean), null)
        }
    }

    override fun submitFiles(fileInfos: List<ResponseFileInfo>) {
        if (fileInfos.isNotEmpty()){
            val fileId = fileInfos[0].fileId
            IODispatcher.submit(ArchiveLoadTask(fileId),
                DeleteArchivedCallback(fileId))
        }
    }

}
