/*
 * Opens PdfEditActivity's archive editor for a list of documents, or shows a failure toast when
 * the list is empty.
 */
package app.share.export

import android.content.Context
import app.util2.AppLog
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.modules.pdf.edit.PdfEditActivity

/**
 * 将文档列表导出为PDF
 */
open class ExportPdfAction : FileShareAction() {

    override fun perform(context: Context, data: List<ResponseFileInfo>) {
        AppLog.i(TAG, "file list size: ${data.size}")
        // The list is copied into a new ArrayList before it is handed to the editor.
        when {
            data.isEmpty() -> showToast(context, "导出失败，数据源异常")
            else -> PdfEditActivity.startArchiveEditor(context, ArrayList(data))
        }
    }

    companion object {
        private const val TAG = "Export_to_PDF"
    }
}
