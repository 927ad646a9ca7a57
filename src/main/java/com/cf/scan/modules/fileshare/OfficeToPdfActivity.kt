/*
 * Sends the first shared document to TalroTorActivity, through MainActivity, with a PDF target
 * suffix. The conversion type is chosen from the ordinal of the file's suffix, and the single bean
 * travels under "extra_file_item".
 */
package com.cf.scan.modules.fileshare

import android.content.Intent
import com.cf.scan.common.ConvertType
import com.cf.scan.common.DocSuffix
import com.cf.scan.common.FileType
import com.cf.scan.modules.talrotor.TalroTorActivity
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean

/**
 * Converts one shared Office document to PDF through TalroTorActivity.
 */
class OfficeToPdfActivity : AcceptFileBaseActivity() {

    /**
     * Index 0 always exists because the base class calls this only with a non-empty list; any
     * further paths are dropped.
     */
    override fun prepareTargetIntent(
        targetIntent: Intent,
        pathList: ArrayList<String>,
        complete: (Intent) -> Unit
    ) {
        //文件是Office文档，跳转到DocConvertActivity，并设置来源和目标类型
        //only convert one file
        val fileBean = FileItemBean(pathList[0], FileType.FILE)
        // suffix ordinals 2-3 are Word, 4-5 PowerPoint, 6-7 Excel
        val convertType: ConvertType =
            when (fileBean.fileSuffix.ordinal) {
                2, 3 ->
                    ConvertType.WORD_2_PDF

                4, 5 ->
                    ConvertType.PPT_2_PDF

                6, 7 ->
                    ConvertType.EXCEL_2_PDF

                else ->
                    ConvertType.NONE
        }
        targetIntent.putParcelableArrayListExtra(
            "extra_file_item",
            arrayListOf(fileBean)
        )
        targetIntent.putExtra(
            "target_doc_suffix",
            DocSuffix.PDF
        )
        // When no case matched, NONE is passed on as it is, and the intent is still completed
        // without any early exit here. For example, a suffix ordinal of 8 launches with
        // ConvertType.NONE.
        targetIntent.putExtra(
            "extra_convert_type",
            convertType
        )
        complete(targetIntent)
    }

    override fun getTargetActivityName(): String {
        return TalroTorActivity::class.java.name
    }
}
