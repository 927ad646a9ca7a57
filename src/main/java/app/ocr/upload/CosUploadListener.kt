/*
 * Forwards the result of one storage upload to an UploadListener, tagging it with the file's
 * index, path, name and the bean's request_id. Each outcome calls onFileUploaded first and then
 * onFileFinished.
 */
package app.ocr.upload

import android.util.Log
import app.util2.AppLog
import com.cf.scan.modules.ocr.cos.CosUploadUtil
import com.cf.scan.repo.cloud.bean.ocr.response.CosResponseBean
import com.tencent.cos.xml.exception.CosXmlClientException
import com.tencent.cos.xml.exception.CosXmlServiceException
import com.tencent.cos.xml.listener.CosXmlResultListener as CosResultListener
import com.tencent.cos.xml.model.CosXmlRequest as CosRequest
import com.tencent.cos.xml.model.CosXmlResult as CosResult

class CosUploadListener(private val listener: CosUploadUtil.UploadListener, private val index: Int,
        private val cosPath: String,
        private val fileName: String,
        private val responseBean: CosResponseBean
) : CosResultListener {
    override fun onSuccess(request: CosRequest, result: CosResult) {
        // The access URL is logged at error level on success.
        Log.e("uploadFiles", result.accessUrl)
        listener.onFileUploaded(true, index, cosPath, fileName, responseBean.request_id)
        // A success reports finished with code 0.
        listener.onFileFinished(true, 0)
    }

    override fun onFail(request: CosRequest, clientException: CosXmlClientException?, serviceException: CosXmlServiceException?) {
        AppLog.logger.log("uploadFiles", "onFail")
        // The client and service exceptions are not passed on; only the false flag reports the
        // failure.
        listener.onFileUploaded(false, index, cosPath, fileName, responseBean.request_id)
        // A failure also reports finished as true, with code 4.
        listener.onFileFinished(true, 4)
    }

}
