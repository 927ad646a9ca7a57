/*
 * Carries the source path, output path, password for opening and PdfSetting that MuPdfDocument and
 * MuPdfWrap read, all mutable after construction.
 */
package app.pdf.mupdf

import com.cf.scan.modules.pdf.core.PdfSetting
import infoc.report.InfocUtils
import java.io.File

class PdfBean(var originalPath: String = "", var savePath: String = "", var decodePwd: String = "",
    pdfName: String = InfocUtils.getFileNameWithoutSuffix(File(originalPath)), var pdfSetting: PdfSetting = PdfSetting()) {
}
