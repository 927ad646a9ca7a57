/*
 * Opens the PDF conversion screen in merge mode with the files currently selected in the picker's
 * view model.
 */
package app.talrotor.select

import android.view.View
import com.cf.scan.common.ConvertType
import com.cf.scan.modules.talrotor.selectdoc.SelectFileActivity
import com.cf.scan.modules.pdf.convert.PdfConvertActivity

class PdfMergeClickListener(private val activity: SelectFileActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        PdfConvertActivity.start(activity, ConvertType.PDF_MERGE, activity.curVM.fileItems)
    }
}
