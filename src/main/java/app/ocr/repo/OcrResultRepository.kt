/*
 * Looks up stored OCR results by file id through its own store, returning the first match or a new
 * bean.
 */
package app.ocr.repo

import android.content.Context
import com.cf.scan.repo.bean.OcrResultBean
import java.io.File

class OcrResultRepository(val application: Context ){
    val store = OcrResultStore()
    var resultDir = File(application.filesDir, "ocr_result").absolutePath + File.separator
    fun getOcrResult(fileId: String): OcrResultBean {
        val queryByFileId = store.queryByFileId(fileId)
        // A null or empty query result gives a fresh default bean, so callers never receive null.
        val resultBean = if (queryByFileId.isNullOrEmpty()) {
            OcrResultBean()
        } else {
            queryByFileId[0]
        }
        return resultBean
    }

}
