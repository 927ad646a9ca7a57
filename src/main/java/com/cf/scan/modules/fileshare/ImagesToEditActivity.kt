/*
 * Forwards shared images to ImgProcessActivity through MainActivity. It first switches the export
 * helper to an SD-card source in FILE_SCAN mode. It then wraps each path in a PictureBean whose
 * name is the path, and passes at most 50 of them under "extra_pictures".
 */
package com.cf.scan.modules.fileshare

import android.content.Intent
import app.util2.ToastUtils
import com.cf.scan.common.Mode
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.garririo.edit.ImgProcessActivity
import com.cf.scan.modules.photograph.PictureBean
import com.cmcm.notemaster.R

class ImagesToEditActivity : AcceptFileBaseActivity() {
    override fun prepareTargetIntent(
        targetIntent: Intent,
        pathList: ArrayList<String>,
        complete: (Intent) -> Unit
    ) {
        //文件是图片，跳转到ImgProcessActivity，并设置来源
        GCoreWrapper.Ins.exportHelper.changeSettings(
            Mode.PictureFrom.SD_CARD,
            Mode.PictureMode.FILE_SCAN,
            Mode.PictureGetType.SD_CARD
        )
        var picBeans = ArrayList<PictureBean>()
        for (path in pathList) {
            val pictureBean = PictureBean()
            pictureBean.name = path
            picBeans.add(pictureBean)
        }
        // With 73 paths, the first 50 are kept in their incoming order and the toast is formatted
        // with 50; the other 23 are dropped.
        if (pathList.size > 50) {
            picBeans = ArrayList(picBeans.subList(0, 50))
            ToastUtils.showToast(
                String.format(
                    getString(R.string.file_share_dispose_limited),
                    50
                )
            )
        }
        targetIntent.putParcelableArrayListExtra(
            "extra_pictures",
            picBeans
        )
        // Returns the filled intent to the base class, which starts MainActivity and finishes this
        // activity.
        complete(targetIntent)
    }
    override fun getTargetActivityName(): String {
        return ImgProcessActivity::class.java.name
    }
}
