package app.camera.listener

import app.scan.clip.ClipAreaCallback
import com.cf.scan.modules.camerascan.CameraFragment

class CameraTorchStateHolder(private val fragment: CameraFragment): ClipAreaCallback {

    override fun onResult(isZoom: Boolean) {
        // Auto clip is enabled only when not zoomed and auto clip is opened.
        fragment.cameraScanVM.autoClipEnabled.value = !isZoom && isValid
    }

    override val isValid: Boolean
        get() {
            return fragment.cameraScanVM.autoClipOpened.value ?: false
        }
}
