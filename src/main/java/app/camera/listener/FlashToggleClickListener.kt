/*
 * Flips the flash flag in the view model and updates the icon, then tries to move the open
 * camera's flash mode. Parameters read from the camera are stored on the camera manager and
 * applied back only when a mode actually changed. With no camera, only the UI state toggles.
 * Turning the flag on reports a usage event.
 */
package app.camera.listener

import android.view.View
import app.stats.UseProcessEvent
import app.util2.AppLog
import com.cf.scan.modules.camerascan.CameraFragment

class FlashToggleClickListener(private val fragment: CameraFragment):View.OnClickListener {

    override fun onClick(v: View?) {
            // Throws if flashOn has no value. The new state comes from the view model, not from
            // the camera's flash mode.
            val newFlashStatus = fragment.cameraScanVM.flashOn.value!!.not()
            fragment.cameraScanVM.flashOn.value = newFlashStatus
            fragment.updateFlashIcon(newFlashStatus)
            val cameraManager = fragment.cameraManager
            val camera = cameraManager.camera
            if (camera != null) {
                val parameters = camera.parameters
                cameraManager.cameraParameters = parameters
                // switches between torch and off, depending on the current flash mode
                var changed = true
                try {
                    val supportedFlashModes = parameters.supportedFlashModes
                    if (supportedFlashModes != null) {
                        val flashMode = parameters.flashMode
                        // The target follows the camera's current mode: off goes to torch if
                        // supported, and torch goes to off if supported. So the camera mode can
                        // differ from newFlashStatus.
                        if ("torch" != flashMode && supportedFlashModes.contains("torch")) {
                            parameters.flashMode = "torch"
                        } else if ("off" != flashMode && supportedFlashModes.contains("off")) {
                            parameters.flashMode = "off"
                        } else {
                            changed = false
                        }
                    } else {
                        changed = false
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLog.log("CameraUtil", "toggleFlashLight,failed${e.message}")
                    // Any failure while reading or setting the mode skips the apply step.
                    changed = false
                }
                if (changed) {
                    cameraManager.applyParameters(cameraManager.cameraParameters)
                }
            }
            if (newFlashStatus) {
                UseProcessEvent.reportUseProcess(1, 3)
            }
    }
}
