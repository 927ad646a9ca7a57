/*
 * Copies the OCR text currently being edited to the clipboard and confirms this with a short
 * toast.
 */
package app.ocr.ui

import android.view.View
import android.widget.Toast
import app.stats.ScanDocumentEvent
import app.util.ClipboardUtils
import com.cf.scan.modules.ocr.OcrResultActivity
import com.cmcm.notemaster.R

class CopyTextClickListener(private val activity: OcrResultActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The event is reported before the copy, so it is sent even when the next line throws.
        ScanDocumentEvent.reportDocument(2, 3)
        // The non-null assertion throws if currentText holds no value.
        val editTextContent = activity.viewModel.currentText.value!!
        ClipboardUtils.copy(editTextContent)
        Toast.makeText(
            activity,
            activity.resources.getString(R.string.copy_to_clipboard_tip),
            Toast.LENGTH_SHORT
        )
            .show()

    }
}
