/*
 * Sends every shared path, wrapped as a FileItemBean of type FILE, to PdfConvertActivity through
 * MainActivity with ConvertType.PDF_2_PIC.
 */
package com.cf.scan.modules.fileshare

import android.content.Intent
import com.cf.scan.common.ConvertType
import com.cf.scan.common.FileType
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.scan.modules.pdf.convert.PdfConvertActivity

class PdfToImageActivity : AcceptFileBaseActivity() {
    override fun prepareTargetIntent(
        targetIntent: Intent,
        pathList: ArrayList<String>,
        complete: (Intent) -> Unit
    ) {
        //文件是PDF，跳转到PdfConvertActivity，并设置来源和目标类型
        val pdfFiles =pathList.map { path ->
            FileItemBean(path, FileType.FILE)
        }
        // Unlike the other converters here, no count cap or target_doc_suffix extra is applied.
        // ArrayList(...) turns the mapped List into the list type this extra takes.
        targetIntent.putParcelableArrayListExtra("extra_file_item",
            ArrayList(pdfFiles))
        targetIntent.putExtra(
            "extra_convert_type",
            ConvertType.PDF_2_PIC
        )
        complete(targetIntent)
    }

    override fun getTargetActivityName(): String {
        return PdfConvertActivity::class.java.name
    }
}
