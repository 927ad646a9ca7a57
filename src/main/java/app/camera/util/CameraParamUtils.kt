package app.camera.util

import android.graphics.Matrix
import android.hardware.Camera

fun Camera.Parameters.isMeteringAreaSupported(): Boolean {
    return this.maxNumMeteringAreas > 0
}

fun Camera.Parameters.isAutoExposureLockSupported(): Boolean {
    return ("true" == this["auto-exposure-lock-supported"])
}

fun Camera.Parameters.isAutoFocusSupported(): Boolean {
    return this.maxNumFocusAreas > 0 && this.supportedFocusModes.listContains(Camera.Parameters.FOCUS_MODE_AUTO)
}

fun Camera.Parameters.isAutoWhiteBalanceLockSupported(): Boolean {
    return ("true" == this["auto-whitebalance-lock-supported"])
}

fun List<String>?.listContains(test: String?): Boolean {
    return this != null && this.indexOf(test) >= 0
}

fun clamp(value: Int, min: Int, max: Int): Int {
    if (value > max) {
        return max
    }
    return if (value < min) {
        min
    } else value
}

// Maps camera area coordinates (-1000..1000) to view coordinates.
fun setupFaceMatrix(matrix: Matrix, rotation: Int, viewWidth: Int, viewHeight: Int) {
    // Rotation comes first, while coordinates are still centred on the origin.
    matrix.postRotate(rotation.toFloat())

    // The 2000-unit span fills the view: width 1000 maps -1000..1000 to -500..500, then the
    // translate shifts it to 0..1000.
    matrix.postScale(viewWidth / 2000f, viewHeight / 2000f)
    matrix.postTranslate(viewWidth / 2f, viewHeight / 2f)
}
