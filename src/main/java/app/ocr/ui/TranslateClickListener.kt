/*
 * Opens the translate screen for the currently selected OCR result, then reports the event.
 */
package app.ocr.ui

import android.view.View
import com.cf.scan.modules.ocr.OcrResultActivity
import com.cf.scan.modules.translate.TranslateActivity
import app.stats.ScanDocumentEvent

class TranslateClickListener(private val activity: OcrResultActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null or empty result list makes the click do nothing and report nothing.
        if (activity.viewModel.results.value.isNullOrEmpty()) {
            return
        }
        // selectIndex must be non-null and within the list's range, or this line throws.
        val result = activity.viewModel.results.value!![activity.viewModel.selectIndex.value!!]
        TranslateActivity.start(activity, result)
        ScanDocumentEvent.reportDocument(2, 11)
    }
}
