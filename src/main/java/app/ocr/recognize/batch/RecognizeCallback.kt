/*
 * Per-recognizer hooks: saveResult handles one file's result, which may be null, and submitFiles
 * acts on a file list.
 */
package app.ocr.recognize.batch

import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.repo.cloud.bean.ocr.response.OcrResult

interface RecognizeCallback {
    fun saveResult(ocrResult: OcrResult?, fileId: String, callback: BaseRecognizer.ResultCallback?)
    fun submitFiles(fileInfos: List<ResponseFileInfo>)
}
