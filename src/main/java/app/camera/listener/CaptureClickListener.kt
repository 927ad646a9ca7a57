/*
 * On a capture tap, picks a picture size, stores its pixel count as scanMode and advances the
 * guide. Any exception releases the camera and clears the selector's camera manager and size list.
 */
package app.camera.listener

import android.view.View
import com.cf.scan.modules.camerascan.CameraFragment

class CaptureClickListener(private val fragment: CameraFragment):View.OnClickListener {

    override fun onClick(v: View?) {
        runCatching {
            fragment.hdCameraSelector.choosePictureSize(fragment.cameraManager)?.apply {
                fragment.cameraScanVM.scanMode = width * height
            }
            fragment.guideHelper.nextStep()
        }.onFailure {
            fragment.cameraManager.releaseCamera()
            fragment.hdCameraSelector.cameraManager = null
            fragment.hdCameraSelector.pictureSizes = null
        }
    }
}
