/*
 * Offers the model's OCR text to any app that accepts plain text, through the system chooser, and
 * shows a failure toast if starting the chooser throws.
 */
package app.share.export

import android.content.Context
import android.content.Intent
import app.share.model.ShareOcrModel

internal class OcrTextShare : OcrShareBase() {

    override fun perform(context: Context, data: ShareOcrModel) {
        try {
            val text = data.ocrText
            val sendIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, text)
                type = "text/plain"
            }
            // Wrapping the intent in a chooser makes the app picker appear every time instead of
            // reusing a default app.
            val shareIntent = Intent.createChooser(sendIntent, "Share text to..")
            context.startActivity(shareIntent)
        } catch (e: Exception) {
            showToast(context, "操作失败")
        }
    }
}
