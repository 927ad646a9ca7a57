/*
 * Walks the response array in order, matching element i to param.fileIdList[i]. Each file's result
 * is saved through the recognizer, and the collected responses are then reported once through
 * onSuccess.
 */
package app.ocr.recognize.batch

import com.cf.scan.repo.cloud.bean.ocr.response.OcrResponseBean
import com.cf.scan.repo.cloud.bean.ocr.response.OcrResult
import io.reactivex.functions.Consumer

class RecognizeResultConsumer constructor(
    val recognizer: BaseRecognizer,
    private val param: BaseRecognizer.RecognizeParam,
    private val callback: BaseRecognizer.ResultCallback?,
    private val listener: BaseRecognizer.RecognizeListener
) : Consumer<Array<Any>> {

    override fun accept(objects: Array<Any>) {
        for (i in objects.indices) {
            val ocrResult1: OcrResult?
            val response: Any = objects[i]
            if (response is OcrResponseBean){
                // In the table scene, a response without xlsx data is left out of resultList and
                // saved as null. For example, three responses with the second lacking xlsx give
                // two list entries but three saveResult calls.
                if (param.scene == "ocr_biaoge") {
                    val xlsx = response.ocr_result?.xlsx_base64
                    if (!xlsx.isNullOrEmpty()) {
                        ocrResult1 = response.ocr_result
                        param.resultList.add(response)
                    } else {
                        ocrResult1 = null
                    }
                } else {
                    ocrResult1 = response.ocr_result
                    param.resultList.add(response)
                }
            } else {
                ocrResult1 = null
            }
            recognizer.saveResult(ocrResult1, param.fileIdList[i], callback)
        }
        listener.onSuccess(param.scene, param.resultList)
    }

}
