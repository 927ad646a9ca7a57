/*
 * Clip-area callback that freezes the preview only when a result is not a zoom and processing is
 * true; an unset processing value counts as false.
 */
package app.camera.listener

import app.scan.clip.ClipAreaCallback
import com.cf.scan.modules.camerascan.CameraFragment

class CameraTorchStateHolder(private val fragment: CameraFragment): ClipAreaCallback {

    override fun onResult(isZoom: Boolean) {
        fragment.cameraScanVM.previewFrozen.value = !isZoom && isValid()
    }

    override fun isValid(): Boolean {
        return fragment.cameraScanVM.processing.value ?: false
    }
}
