/*
 * Base for batch recognizers: each keeps a scene and an optional extra scene and must implement
 * RecognizeCallback, while the nested types carry one batch's request data and report its outcome.
 */
package app.ocr.recognize.batch

import com.cf.scan.repo.cloud.bean.ocr.response.OcrResponseBean

abstract class BaseRecognizer(val scene: String, val extraScene: String?): RecognizeCallback {

    /**
     * resultList is a mutable ArrayList that RecognizeResultConsumer appends accepted responses
     * to.
     */
    data class RecognizeParam(val scene: String,
                                         val cosPathList: List<String>,
                                         val batchId: String,
                                         val resultList: ArrayList<OcrResponseBean>,
                                         val fileIdList: List<String>, val adScene: String?)

    interface ResultCallback {
        fun onFinished(success: Boolean)
    }

    interface RecognizeListener {

        /**
         * @param ocrResponse success response
         */
        fun onSuccess(batchId: String, ocrResponse: ArrayList<OcrResponseBean>?)

        /**
         * @param code    错误码
         * @param message 错误信息
         */
        fun onError(batchId: String, code: Int, message: String)
    }
}
