/*
 * Packs the first shared path as a single FileItemBean and sends it to TalroTorActivity, through
 * MainActivity, with a DOCX target suffix.
 */
package com.cf.scan.modules.fileshare

import android.content.Intent
import com.cf.scan.common.ConvertType
import com.cf.scan.common.DocSuffix
import com.cf.scan.common.FileType
import com.cf.scan.modules.talrotor.TalroTorActivity
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean

/**
 * Sends one shared PDF to TalroTorActivity under ConvertType.PDF_2_WORD.
 */
class PdfToWordActivity : AcceptFileBaseActivity() {

    override fun getTargetActivityName(): String {
        return TalroTorActivity::class.java.name
    }

    /**
     * Paths after the first are ignored; the base class guarantees at least one.
     */
    override fun prepareTargetIntent(
        targetIntent: Intent,
        pathList: ArrayList<String>,
        complete: (Intent) -> Unit
    ) {
        //文件是PDF，跳转到DocConvertActivity，并设置来源和目标类型
        //pathList[0]为PDF
        targetIntent.putParcelableArrayListExtra(
            "extra_file_item",
            arrayListOf(FileItemBean(pathList[0], FileType.FILE))
        )
        targetIntent.putExtra(
            "target_doc_suffix",
            DocSuffix.DOCX
        )
        targetIntent.putExtra(
            "extra_convert_type",
            ConvertType.PDF_2_WORD
        )
        // Returns the filled intent to the base class, which starts MainActivity and finishes this
        // activity.
        complete(targetIntent)
    }
}
