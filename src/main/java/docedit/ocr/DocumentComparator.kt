/*
 * Orders DocumentBean entries for a DocumentViewModel. Beans of different type compare by the
 * second bean's type ordinal. Beans of the same type compare by file size, ascending or descending
 * according to isAscEvent.
 */
package docedit.ocr

import app.util2.AppLog
import com.cf.scan.modules.docedit.bean.DocumentBean
import com.cf.scan.modules.docedit.viewmodel.DocumentViewModel
import java.util.Comparator

class DocumentComparator(private val viewModel: DocumentViewModel) : Comparator<DocumentBean> {

    override fun compare(bean: DocumentBean?, bean2: DocumentBean?): Int {
        try {
            return if (bean2!!.type != bean!!.type) {
                bean2.type.ordinal
            } else {
                // isAscEvent must hold a value, and the sign of the size difference is passed
                // through DocumentViewModel.signum.
                if (viewModel.isAscEvent.value!!) {
                    DocumentViewModel.signum(viewModel, java.lang.Long.signum(bean.fileInfo!!.size - bean2.fileInfo!!.size))
                } else {
                    DocumentViewModel.signum(viewModel, java.lang.Long.signum(bean2.fileInfo!!.size - bean.fileInfo!!.size))
                }
            }
        } catch (exception: Exception) {
            // A null bean, fileInfo or isAscEvent value ends up here: the message is logged, then
            // rethrown as an unchecked exception.
            AppLog.logger.log("Document", StringBuilder().append("").append(exception.message).toString(), *arrayOfNulls<Any>(0))
            throw RuntimeException(exception.message)
        }
    }

}
