/*
 * Opens the platform share chooser for a file. buildShareIntent wraps the path in a FileProvider
 * URI and derives an application/ MIME type from the extension. perform launches the chooser and
 * turns any failure into a toast.
 */
package app.share.export

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.cf.scan.share.model.ShareFileType
import java.io.File

/**
 * 系统分享动作：按文件类型设置 MIME 类型并弹出系统分享面板。
 */
class SystemShareAction : FileShareAction2() {

    /**
     * 构造系统分享 Intent：用 application 上下文的 packageName 拼出 FileProvider 的 authority。
     */
    fun buildShareIntent(context: Context, data: String): Intent {
        // The authority is the app package plus ".fileprovider". It must match a FileProvider
        // declared in the manifest, or getUriForFile throws.
        val authority = context.applicationContext.packageName + ".fileprovider"
        val fileUri = FileProvider.getUriForFile(context, authority, File(data))
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_STREAM, fileUri)
            type = StringBuilder(MIME_TYPE_BASE).append(
                    when (resolveFileType(data)) {
                        ShareFileType.PDF -> MIME_PDF
                        ShareFileType.TXT -> MIME_TXT
                        ShareFileType.WORD -> MIME_WORD
                        ShareFileType.PPT -> MIME_PPT
                        ShareFileType.EXCEL -> MIME_EXCEL
                        ShareFileType.UNKNOWN -> MIME_ALL
                    }).toString()
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return Intent.createChooser(intent, "Share files to..")
    }

    override fun perform(context: Context, data: String) {
        try {
            context.startActivity(buildShareIntent(context, data))
        } catch (e: Exception) {
            showToast(context, "操作失败")
        }
    }

    companion object {
        private const val MIME_TYPE_BASE = "application/"
        private const val MIME_ALL = "*"
        private const val MIME_PDF = "pdf"
        private const val MIME_WORD = "doc"
        private const val MIME_PPT = "ppt"
        private const val MIME_EXCEL = "xls"
        private const val MIME_TXT = "txt"
    }
}
