/*
 * Shares OCR text to a fixed app component. The text goes into both EXTRA_TITLE and EXTRA_TEXT of
 * an ACTION_SEND text/plain intent, which is then passed to checkIntentResolvable with an
 * OcrShareQqCallback.
 */
package app.share.export

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import app.share.model.ShareOcrModel
import com.cf.scan.share.action.OcrShareQqCallback

class QqTextShare : OcrShareBase() {
    override fun perform(context: Context, data: ShareOcrModel) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            component = ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
            type = "text/plain"
            putExtra(Intent.EXTRA_TITLE, data.ocrText)
            putExtra(Intent.EXTRA_TEXT, data.ocrText)
        }
        checkIntentResolvable(context, intent, OcrShareQqCallback(context, intent))
    }

}
