/*
 * Opens the Excel OCR preview screen for a document row, using the context of the row's
 * excelFinish view and the bean's file id and Excel name.
 */
package app.docedit.adapter

import android.view.View
import com.cf.scan.modules.docedit.adapter.DocumentAdapter
import com.cf.scan.modules.docedit.bean.DocumentBean
import com.cf.scan.modules.excelocr.preview.ExcelOcrPreviewActivity

class ExcelFinishClickListener(private val holder: DocumentAdapter.DocViewHolder,
                               private val fileBean: DocumentBean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        ExcelOcrPreviewActivity.startWebActivity(holder.binding.excelFinish.context,
            fileBean.fileInfo.fileId, fileBean.excelName, false)
    }

}
