/*
 * Follows the preview surface's lifecycle for the camera fragment. Creation marks the camera as
 * openable and opens it at once if the fragment is already resumed; destruction only clears that
 * flag.
 */
package app.camera.listener

import android.view.SurfaceHolder
import app.util2.AppLog
import com.cf.scan.modules.camerascan.CameraFragment

class CameraSurfaceCallback(private val fragment: CameraFragment) : SurfaceHolder.Callback {

    override fun surfaceCreated(holder: SurfaceHolder) {
        AppLog.log(TAG, "surfaceCreated")
        fragment.canOpenCamera = true
        if (fragment.resumed) {
            fragment.openCamera()
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        AppLog.log(TAG, "surfaceDestroyed")
        // The camera is not released here; only the openable flag changes.
        fragment.canOpenCamera = false
    }

    companion object {
        private const val TAG = "Camera"
    }
}
