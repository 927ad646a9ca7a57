package app.share.export

import android.content.Context
import app.share.model.ShareOcrModel
import com.cf.scan.share.action.OCRShare2TxtObtainTXTFilePath1
import com.cf.scan.share.action.OCRShare2TxtPerform1

class TxtShare : OcrShareBase() {
    override fun perform(context: Context, data: ShareOcrModel) {
        // Loading is shown before the OCR result for data.fileId is requested; the result is
        // delivered to obtainTXTFilePath.
        showLoading(context, "请稍候...")
        val obtainTXTFilePath = OCRShare2TxtObtainTXTFilePath1(OCRShare2TxtPerform1(this, context))
        obtainOcrResult(data.fileId, obtainTXTFilePath)
    }

}
