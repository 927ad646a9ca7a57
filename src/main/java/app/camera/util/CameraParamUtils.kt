/*
 * Answers camera feature questions from Camera.Parameters, mostly by reading supported-mode lists
 * and maximum area counts, and for the two lock checks by comparing raw string parameters with
 * "true". It also clamps integers and builds the matrix that maps camera areas onto a view.
 */
package app.camera.util

import android.graphics.Matrix
import android.hardware.Camera

object CameraParamUtils {

fun isMeteringAreaSupported(p: Camera.Parameters): Boolean {
    return p.maxNumMeteringAreas > 0
}

fun isAutoExposureLockSupported(p: Camera.Parameters): Boolean {
    // A missing key reads as null, which never equals "true", so the result is false.
    return ("true" == p["auto-exposure-lock-supported"])
}

fun isAutoFocusSupported(p: Camera.Parameters): Boolean {
    return p.maxNumFocusAreas > 0 && listContains(Camera.Parameters.FOCUS_MODE_AUTO, p.supportedFocusModes)
}

fun isFocusAreaSupported(p: Camera.Parameters): Boolean = isAutoFocusSupported(p)

fun isZoomSupported(p: Camera.Parameters): Boolean = p.isZoomSupported

fun getMaxZoom(p: Camera.Parameters): Int = if (p.isZoomSupported) p.maxZoom else 0

fun isFlashSupported(p: Camera.Parameters): Boolean {
    val modes = p.supportedFlashModes
    return listContains(Camera.Parameters.FLASH_MODE_TORCH, modes) || listContains(Camera.Parameters.FLASH_MODE_ON, modes)
}

fun isAutoWhiteBalanceLockSupported(p: Camera.Parameters): Boolean {
    return ("true" == p["auto-whitebalance-lock-supported"])
}

fun listContains(test: String?, list: List<String>?): Boolean {
    // A null list gives false, not an exception.
    return list != null && list.indexOf(test) >= 0
}

fun clamp(value: Int, min: Int, max: Int): Int {
    // Max is tested first, so if min exceeds max the result can be max.
    if (value > max) {
        return max
    }
    return if (value < min) {
        min
    } else value
}

// Maps camera area coordinates (-1000..1000) to view coordinates.
fun setupFaceMatrix(matrix: Matrix, rotation: Int, viewWidth: Int, viewHeight: Int) {
    // The order matters: rotate about the camera origin, then scale and shift; with rotation 0 on
    // an 800x600 view, (1000, 1000) maps to (800, 600).
    matrix.postRotate(rotation.toFloat())

    matrix.postScale(viewWidth / 2000f, viewHeight / 2000f)
    matrix.postTranslate(viewWidth / 2f, viewHeight / 2f)
}
}
