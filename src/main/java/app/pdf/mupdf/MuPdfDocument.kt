/*
 * Opens an existing PDF, or starts an empty one, for MuPdfWrap. It records whether the password
 * check passed, a cache key hashed from the source path, and the page size to draw with.
 */
package app.pdf.mupdf

import app.hash.Md5Util
import com.artifex.mupdf.fitz.Document
import com.artifex.mupdf.fitz.PDFDocument
import java.io.File

class MuPdfDocument(val pdfBean: PdfBean) {

    val document: PDFDocument

    var cacheKey = ""
    var passwordValid = true
    val pageSize: Pair<Int, Int>

    init {
        // An empty path or a missing file falls through to a new blank PDFDocument, keeping the
        // default cacheKey and leaving passwordValid true.
        if (pdfBean.originalPath.isNotEmpty() && File(pdfBean.originalPath).exists()) {
            cacheKey = Md5Util.md5OfText(pdfBean.originalPath)
            document = Document.openDocument(pdfBean.originalPath) as PDFDocument
            // passwordValid turns false only when the file needs a password and decodePwd fails,
            // so callers check it before using document.
            if (document.needsPassword()) {
                passwordValid = document.authenticatePassword(pdfBean.decodePwd)
            }
        } else {
            document = PDFDocument()
        }

        val width: Int
        val height: Int
        // 页面方向序号为2时宽高互换
        when (pdfBean.pdfSetting.pageDirection.ordinal) {
            2 -> {
                width = pdfBean.pdfSetting.page.height
                height = pdfBean.pdfSetting.page.width
            }
            else -> {
                width = pdfBean.pdfSetting.page.width
                height = pdfBean.pdfSetting.page.height
            }
        }
        pageSize = Pair(width, height)
    }

    companion object {
        fun create(pdfBean: PdfBean): MuPdfDocument {
            return MuPdfDocument(pdfBean)
        }
    }
}
