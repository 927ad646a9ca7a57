/*
 * Shares OCR results as a text file. It shows a wait message, then calls obtainOcrResult for the
 * model's fileId with an ObtainTxtPathCallback built around a TxtSharePerformCallback bound to
 * this action and context.
 */
package app.share.export

import android.content.Context
import app.share.model.ShareOcrModel
import com.cf.scan.share.action.ObtainTxtPathCallback
import com.cf.scan.share.action.TxtSharePerformCallback

class TxtShare : OcrShareBase() {
    override fun perform(context: Context, data: ShareOcrModel) {
        showLoading(context, "请稍候...")
        val obtainTXTFilePath = ObtainTxtPathCallback(TxtSharePerformCallback(this, context))
        obtainOcrResult(data.fileId, obtainTXTFilePath)
    }

}
