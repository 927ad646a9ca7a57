/*
 * Forwards the file path it receives to exeTalroTor, which starts the Excel-to-PDF conversion
 * behind its permission check.
 */
package com.cf.scan.modules.excelocr.preview

class Export2PdfCallback(private val activity: ExcelOcrPreviewActivity) : (String) -> Unit {
    override fun invoke(filePath: String) {
        ExcelOcrPreviewActivity.exeTalroTor(activity, filePath)
    }
}
