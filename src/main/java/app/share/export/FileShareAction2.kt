package app.share.export

import app.file.FileUtils
import com.cf.scan.share.model.ShareFileType

/**
 * 分享动作基类：根据文件扩展名解析出 ShareFileType。
 */
abstract class FileShareAction2 : ShareActionBase<String>() {

    /** 未知扩展名返回 UNKNOWN。 */
    fun resolveFileType(path: String): ShareFileType =
        when (FileUtils.FileHelper.getExtension(path)) {
            "pdf" -> ShareFileType.PDF
            "doc", "docx" -> ShareFileType.WORD
            "ppt", "pptx" -> ShareFileType.PPT
            "xls", "xlsx" -> ShareFileType.EXCEL
            "txt" -> ShareFileType.TXT
            else -> ShareFileType.UNKNOWN
        }
}
