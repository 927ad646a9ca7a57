/*
 * Opens a share sheet for the selected OCR result. It reports the click, builds a ShareOcrModel
 * from the selected result's fileId and the current text, sets the OCR_RESULT type, adds four
 * actions and shows the sheet.
 */
package app.ocr.ui

import android.view.View
import app.share.ShareSheet
import app.share.model.ShareOcrModel
import app.stats.ScanDocumentEvent
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.ocr.OcrResultActivity
import com.cf.scan.share.model.ActionName
import com.cf.scan.share.model.ShareType

class ShareOcrResultClickListener(private val activity: OcrResultActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        ScanDocumentEvent.reportDocument(2, 5)
        val bridgeHelper = GCoreWrapper.getInstance().bridgeHelper
        // The selected result is results[selectIndex], so both values must be set and the index
        // must be in range. Otherwise the assertion or the list lookup throws before any sheet is
        // built.
        val ocrModel = ShareOcrModel(
            activity.viewModel.results.value!![activity.viewModel.selectIndex.value!!]
                .fileInfo.fileId, activity.viewModel.currentText.value!!
        )
        // This check runs after the model is built, so a missing bridge helper fails only once the
        // text and result have been read.
        if (bridgeHelper == null) {
            throw NullPointerException()
        }
        ShareSheet.Builder(activity)
            .apply {
                shareSheet.sourceId = 4
                // The share type must be set before the check below, which compares it with the
                // type that ocrResult is allowed for.
                setShareType(ShareType.OCR_RESULT)
                // OCR data may only be attached to an OCR result share
                if (shareSheet.shareType != ShareType.OCR_RESULT) {
                    throw IllegalArgumentException("You can't set ocr data for NON-OCR_RESULT share type")
                }
                shareSheet.ocrResult = ocrModel
                // The actions are added in this order, and show() comes last, after all the sheet
                // fields are set.
                addAction(ActionName.SHARE_BY_WECHAT)
                addAction(ActionName.SHARE_BY_QQ)
                addAction(ActionName.EXPORT_AS_TXT)
                addAction(ActionName.SHARE_BY_ANDROID)
                show()
            }
    }
}
