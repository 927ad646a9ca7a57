/*
 * Opens the received archive in DocumentActivity in Excel OCR picture mode at index 0 and then
 * closes the preview; a null archive does nothing and the preview stays open.
 */
package com.cf.scan.modules.excelocr.preview

import com.cf.scan.common.Mode
import com.cf.scan.modules.docedit.DocumentActivity
import com.cf.scan.modules.file.data.ArchiveResponse

class Go2DocEditCallback(private val activity: ExcelOcrPreviewActivity) : (ArchiveResponse?) -> Unit {
    override fun invoke(document: ArchiveResponse?) {
        document ?: return
        DocumentActivity.startDocumentActivity(activity, document, 0, Mode.PictureMode.EXCEL_OCR)
        activity.finish()
    }
}
