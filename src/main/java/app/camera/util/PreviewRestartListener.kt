/*
 * Wraps a PictureCallback and passes the saved picture to the wrapped listener first. It then
 * restarts the camera preview and its preview callback, printing and swallowing any
 * RuntimeException from that restart.
 */
package app.camera.util

import app.scan.callback.PictureCallback
import app.util2.AppLog
import com.cf.scan.modules.photograph.PictureBean

internal class PreviewRestartListener(
    private val controller: CameraController,
    private val listener: PictureCallback
) : PictureCallback {

    override fun onPicture(bean: PictureBean) {
        listener.onPicture(bean)
        AppLog.log("BaseTakePic", "保存图片完成，调用开始预览api")
        try {
            controller.camera?.startPreview()
            controller.setupPreviewCallback(false)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
        AppLog.log("BaseTakePic", "保存图片完成，预览完成")
    }
}
