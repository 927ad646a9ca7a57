/*
 * Forwards shared images to ImgProcessActivity through MainActivity, first switching the export
 * helper to an SD-card source in OCR mode. Each path becomes a PictureBean named by the path, and
 * at most 20 beans travel under "extra_pictures".
 */
package com.cf.scan.modules.fileshare

import android.content.Intent
import app.util2.ToastUtils
import com.cf.scan.common.Mode
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.garririo.edit.ImgProcessActivity
import com.cf.scan.modules.photograph.PictureBean
import com.cmcm.notemaster.R

class ImagesToOcrActivity : AcceptFileBaseActivity() {

    override fun getTargetActivityName(): String {
        return ImgProcessActivity::class.java.name
    }

    override fun prepareTargetIntent(
        targetIntent: Intent,
        pathList: ArrayList<String>,
        complete: (Intent) -> Unit
    ) {
        //文件是图片，跳转到ImgProcessActivity，并设置来源为OCR
        GCoreWrapper.Ins.exportHelper.changeSettings(
            Mode.PictureFrom.SD_CARD,
            Mode.PictureMode.OCR,
            Mode.PictureGetType.SD_CARD
        )
        var picBeans = ArrayList<PictureBean>()
        for (path in pathList) {
            val pictureBean = PictureBean()
            pictureBean.name = path
            picBeans.add(pictureBean)
        }
        // With 26 paths, the first 20 are kept in their incoming order and the toast is formatted
        // with 20; the other six are dropped.
        if (pathList.size > 20) {
            picBeans = ArrayList(picBeans.subList(0, 20))
            ToastUtils.showToast(
                String.format(
                    getString(R.string.file_share_dispose_limited),
                    20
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
}
