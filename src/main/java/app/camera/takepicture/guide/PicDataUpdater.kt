/*
 * Takes each captured picture from PictureCallback and passes it to the BaseTakePic's addPicList,
 * together with an UpdatePicDataAction built from the same takePic and dialog.
 */
package app.camera.takepicture.guide

import app.scan.callback.PictureCallback
import app.util2.AppLog
import com.cf.scan.common.ui.widget.dialog.AwesomeDialog
import com.cf.scan.modules.camerascan.takepicture.base.BaseTakePic
import com.cf.scan.modules.camerascan.takepicture.base.UpdatePicDataAction
import com.cf.scan.modules.photograph.PictureBean

class PicDataUpdater(private val takePic: BaseTakePic, private val dialog: AwesomeDialog) : PictureCallback {

    override fun onPicture(bean: PictureBean) {
        // addPicList takes a list, so the single picture is wrapped in a one-element list.
        val pics = ArrayList<PictureBean>()
        pics.add(bean)
        AppLog.Companion.log("BaseTakePic", "得到图片数据，更新界面")
        takePic.addPicList(pics, UpdatePicDataAction(takePic, dialog))
    }
}
