/*
 * Tracks focus for an android.hardware.Camera as an integer state, which startAutoFocus,
 * cancelAutoFocus and clearFocusIfDone set. applyFocusState pushes that state to a FocusDriver,
 * which shows or resets the indicator or moves the lens. resolveFocusMode picks a mode the camera
 * supports. calculateFocusRect maps a box around a preview point through the inverse matrix that
 * updateFocusMatrix builds. Set driver before applying state, parameters before resolving the
 * mode, and the preview size and sensorOrientation before updateFocusMatrix.
 */
package camera.focus

import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.graphics.RectF
import android.hardware.Camera
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import app.camera.util.CameraParamUtils
import app.util.AppContext
import com.cf.scan.modules.camerascan.widget.PreviewSurfaceView
import com.cmcm.notemaster.R
import kotlin.math.roundToInt

class FocusManager(
    private val defaultFocusModes: Array<String?>,
    parameters: Camera.Parameters?,
    listener: FocusListener,
    looper: Looper,
    preview: PreviewSurfaceView
) {

    var parameters: Camera.Parameters? = null
    val handler = FocusHandler(looper)
    var listener: FocusListener? = listener
    private val focusSize: Int = AppContext.getContext().resources.getDimensionPixelOffset(R.dimen.camera_scan_camera_focus_size)

    var driver: FocusDriver? = null

    var focusLocked: Boolean = false
    var hasDriver: Boolean = false

    var previewWidth: Int = 0
    var previewHeight: Int = 0

    var sensorOrientation: Int = 0
    var focusAreas: MutableList<Camera.Area>? = null
    var meteringAreas: MutableList<Camera.Area>? = null
    private var focusMode: String? = null
    /**
     * When non-null, resolveFocusMode returns it as is and leaves focusMode, which applyFocusState
     * reads, unchanged.
     */
    var cachedFocusMode: String? = null
    val inverseMatrix: Matrix = Matrix()

    /**
     * Set to 0 by cancel and clear and to 1 by startAutoFocus; applyFocusState also handles 2, 3
     * and 4, which this class never sets.
     */
    var state: Int = 0
    var isFocusAreaSupported: Boolean = false
    var isMeteringAreaSupported: Boolean = false
    var isFocusModeSupported: Boolean = false

    init {
        if (parameters != null) {
            this.parameters = parameters
            val supportedArea = CameraParamUtils.isAutoFocusSupported(parameters)
            val isMeteringAreaSupported = CameraParamUtils.isMeteringAreaSupported(parameters)
            val supported = if (!CameraParamUtils.isAutoExposureLockSupported(parameters)) {
                CameraParamUtils.isAutoWhiteBalanceLockSupported(parameters)
            } else {
                true
            }
            isFocusAreaSupported = supportedArea
            this.isMeteringAreaSupported = isMeteringAreaSupported
            isFocusModeSupported = supported
        }
    }

    fun startAutoFocus() {
        Log.v("CAM_FocusManager", "Start autofocus.")
        this.listener?.runAutoFocus()
        this.state = 1
        this.applyFocusState()
        this.handler.removeMessages(0)
    }

    /**
     * The areas are cleared first because applyFocusState at state 0 resets the indicator only
     * when focusAreas is null; FocusHandler also runs this for message 0.
     */
    fun cancelAutoFocus() {
        Log.v("CAM_FocusManager", "Cancel autofocus.")
        this.focusAreas = null
        this.meteringAreas = null
        this.listener!!.onFocusReset()
        this.state = 0
        this.applyFocusState()
        this.handler.removeMessages(0)
    }

    /**
     * Only after the listener reports focus finished; it skips applyFocusState, so the indicator
     * stays as it is.
     */
    fun clearFocusIfDone() {
        val listener = this.listener
        if (listener != null && listener.isFocusFinished()) {
            this.state = 0
            this.handler.removeMessages(0)
        }
    }

    /**
     * Areas supported and set give "auto"; otherwise the first listed default is used. An
     * unsupported result, including one left over from an earlier call, falls back to "auto" if
     * the camera lists it, and else to the camera's current mode. Example: defaults
     * [continuous-picture, auto] with supported [auto, macro] give "auto".
     */
    fun resolveFocusMode(): String? {
        if (cachedFocusMode != null) {
            return this.cachedFocusMode
        }
        val supportedFocusModes = parameters!!.supportedFocusModes
        val arrayList = supportedFocusModes
        if (this.isFocusAreaSupported && this.focusAreas != null) {
            this.focusMode = "auto"
        } else {
            for (mode in defaultFocusModes) {
                if (CameraParamUtils.listContains(mode, arrayList)) {
                    this.focusMode = mode
                    break
                }
            }
        }
        if (!CameraParamUtils.listContains(this.focusMode, arrayList)) {
            val parameters = this.parameters!!
            val focusMode = if (!CameraParamUtils.listContains("auto", parameters.supportedFocusModes)) this.parameters!!.focusMode else "auto"
            this.focusMode = focusMode
        }
        return this.focusMode
    }

    fun isAutoFocusSupported(): Boolean {
        val mode = resolveFocusMode()
        return !(("infinity" == mode || "fixed" == mode) || "edof" == mode)
    }

    fun updateFocusMatrix() {
        // Skipped while either dimension is 0, which keeps the previous inverse, initially
        // identity, so calculateFocusRect then leaves coordinates unmapped.
        if (!(previewWidth == 0 || previewHeight == 0)) {
            val matrix = Matrix()
            CameraParamUtils.setupFaceMatrix(matrix, sensorOrientation, previewWidth, previewHeight)
            matrix.invert(inverseMatrix)
            this.hasDriver = this.driver != null
        }
    }

    fun applyFocusState() {
        if (this.state == 0) {
            val driver = this.driver!!
            if (this.focusAreas == null) {
                driver.resetIndicator()
            } else {
                driver.showIndicator()
            }
        } else if (!(this.state == 1 || this.state == 2)) {
            if ("continuous-picture" == this.focusMode) {
                this.driver!!.setFocusing(false)
            } else if (this.state == 3) {
                this.driver!!.setFocusing(false)
            } else if (this.state == 4) {
                val driver = this.driver!!
                // The lens move starts only from driver state 1; moving the driver to state 2
                // keeps a repeated state-4 apply from calling moveLens again.
                if (driver.state == 1) {
                    val focusDistance = driver.focusDistance
                    driver.moveLens(100, false, driver.targetDistance, focusDistance)
                    driver.state = 2
                    driver.moveRequested = false
                }
            }
        } else {
            this.driver!!.showIndicator()
        }
    }

    /**
     * Writes into rect a box of base size times scale, centred on focusPoint, kept inside the
     * preview, mapped through inverseMatrix and rounded. Example: 100x100 at 1.5 gives 150x150; at
     * (500, 40) in a 1000x800 preview the top starts at -35 and is raised to 0.
     */
    fun calculateFocusRect(
        baseWidth: Int,
        baseHeight: Int,
        scaleFactor: Float,
        focusPoint: Point,
        previewWidth: Int,
        previewHeight: Int,
        rect: Rect
    ) {
        val indicatorWidth = (baseWidth * scaleFactor).toInt()
        val indicatorHeight = (baseHeight * scaleFactor).toInt()
        val left = CameraParamUtils.clamp(focusPoint.x - (indicatorWidth / 2), 0, previewWidth - indicatorWidth)
        // keep the indicator vertically inside the preview
        val topStart = focusPoint.y - (indicatorHeight / 2)
        val maxTop = previewHeight - indicatorHeight
        // The upper bound is checked first, so a box taller than the preview can get a negative
        // maxTop as its top.
        val top = if (topStart > maxTop) maxTop else if (topStart >= 0) topStart else 0
        val viewRect = RectF(left.toFloat(), top.toFloat(), (left + indicatorWidth).toFloat(), (top + indicatorHeight).toFloat())
        inverseMatrix.mapRect(viewRect)
        rect.left = viewRect.left.roundToInt()
        rect.top = viewRect.top.roundToInt()
        rect.right = viewRect.right.roundToInt()
        rect.bottom = viewRect.bottom.roundToInt()
    }

    inner class FocusHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            if (msg.what == 0) {
                cancelAutoFocus()
            }
        }
    }

    interface FocusListener {
        fun onFocusStart()
        fun runAutoFocus()
        fun isFocusFinished(): Boolean
        fun onFocusReset()
    }
}
