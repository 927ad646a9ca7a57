/*
 * Wraps each shared path in a FileItemBean of type FILE and hands at most 20 of them to
 * TalroTorActivity, through MainActivity, as a PDF conversion job. The beans go under
 * "extra_file_item", and the target suffix and convert type are set as separate extras.
 */
package com.cf.scan.modules.fileshare

import android.content.Intent
import app.util2.ToastUtils
import com.cf.scan.common.ConvertType
import com.cf.scan.common.DocSuffix
import com.cf.scan.common.FileType
import com.cf.scan.modules.talrotor.TalroTorActivity
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cmcm.notemaster.R

/**
 * Sends shared images to TalroTorActivity for a picture-to-PDF conversion.
 */
class ImagesToPdfActivity : AcceptFileBaseActivity() {
    override fun prepareTargetIntent(
        targetIntent: Intent,
        pathList: ArrayList<String>,
        complete: (Intent) -> Unit
    ) {
        //文件是图片，跳转到DocConvertActivity，并设置来源和目标类型
        var picBeans = ArrayList<FileItemBean>()
        for (path in pathList) {
            picBeans.add(FileItemBean(path, FileType.FILE))
        }
        // Twenty-five images become the first 20 plus a toast formatted with 20. Checking picBeans
        // here matches checking pathList, because every path gets exactly one bean.
        if (picBeans.size > 20) {
            picBeans = ArrayList(picBeans.subList(0, 20))
            ToastUtils.showToast(
                String.format(
                    getString(R.string.file_share_dispose_limited),
                    20
                )
            )
        }
        targetIntent.putParcelableArrayListExtra(
            "extra_file_item",
            picBeans
        )
        // Both the target suffix and the convert type are set, so TalroTorActivity receives the
        // full job.
        targetIntent.putExtra(
            "target_doc_suffix",
            DocSuffix.PDF
        )
        targetIntent.putExtra(
            "extra_convert_type",
            ConvertType.PIC_2_PDF
        )
        // Returns the filled intent to the base class, which starts MainActivity and finishes this
        // activity.
        complete(targetIntent)
    }
    override fun getTargetActivityName(): String {
        return TalroTorActivity::class.java.name
    }
}
