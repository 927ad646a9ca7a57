/*
 * Opens the result page for each emitted pair as a PDF-to-Word result with a DOCX suffix.
 */
package app.pdf.edit.listeners

import androidx.lifecycle.Observer
import com.cf.scan.common.ConvertType
import com.cf.scan.common.DocSuffix
import com.cf.scan.common.FileType
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.scan.modules.talrotor.resultpage.ResultPageActivity
import com.cf.scan.modules.pdf.edit.PdfEditActivity

class PdfResultObserver<T>(private val activity: PdfEditActivity) : Observer<Pair<String, String>> {

    override fun onChanged(result: Pair<String, String>) {
        // The pair's first value becomes a file-type FileItemBean, and its second value goes to
        // the result page unchanged as the last argument.
        val bean = FileItemBean(result.first, FileType.FILE)
        ResultPageActivity.startFromFile(activity, bean, DocSuffix.DOCX, ConvertType.PDF_2_WORD, result.second)
    }
}
