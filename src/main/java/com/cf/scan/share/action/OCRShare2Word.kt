/*
 * Shares an OCR result as a Word file. A loading indicator is shown, the result for the file id is
 * fetched, ObtainWordPathCallback extracts the Word path, and WordSharePerformCallback shares it.
 */
package com.cf.scan.share.action

import android.content.Context
import app.share.export.OcrShareBase
import app.share.model.ShareOcrModel

/**
 * @desc OCR分享到Word
 */
class OCRShare2Word : OcrShareBase() {

    override fun perform(context: Context, data: ShareOcrModel) {
        showLoading(context, "请稍候...")
        val performCallback = WordSharePerformCallback(this, context)
        val callback = ObtainWordPathCallback(performCallback)
        obtainOcrResult(data.fileId, callback)
    }

}
