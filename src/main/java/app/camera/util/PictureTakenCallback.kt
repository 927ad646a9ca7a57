/*
 * Handles the camera's picture-taken callback by stopping the preview and resetting the
 * controller's focus. It then hands the picture bytes to HandlePictureDataAction through
 * ThreadUtils. The callback it passes on wraps the caller's listener, so the preview restarts
 * after the listener gets the saved picture.
 */
package app.camera.util

import android.hardware.Camera
import app.scan.callback.PictureCallback
import app.scan.callback.PictureHelper
import app.util.ThreadUtils
import app.util2.AppLog
import com.cf.scan.modules.camerascan.picsave.HandlePictureDataAction

internal class PictureTakenCallback(
    private val controller: CameraController,
    private val listener: PictureCallback
) : Camera.PictureCallback {

    @Suppress("UNUSED_PARAMETER")
    override fun onPictureTaken(data: ByteArray?, camera: Camera?) {
        AppLog.log("BaseTakePic", "相机拍照接口返回，调用停止预览")
        try {
            // A failure to stop the preview is only printed, so the focus reset and the saving
            // still go ahead.
            controller.camera?.stopPreview()
        } catch (exc: Exception) {
            exc.printStackTrace()
        }
        controller.resetFocus()
        val helper = PictureHelper()
        AppLog.log("BaseTakePic", "保存图片")
        val restartCallback: PictureCallback = PreviewRestartListener(controller, listener)
        ThreadUtils.execute(HandlePictureDataAction(helper, data!!, restartCallback))
    }
}
