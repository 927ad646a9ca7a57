/*
 * Drives a legacy android.hardware.Camera for a document-scanning preview. setupPreview picks a
 * preview size near 4:3, a YUV format, a focus mode and the zoom range, then starts the preview.
 * Each preview frame, delivered through one reused callback buffer, is copied and sent to
 * quadrangle detection on the computation scheduler, with the result handled on the main thread.
 * Taps reach dispatchTouch and become focus and metering areas through FocusManager, whose
 * listener is focusCallback. cameraParameters is lateinit, so setupPreview or updateCameraRotation
 * must run before bindFocusManager, setZoom or any focus callback; surfaceView and
 * renderOverlayView must also be assigned before frames or binding.
 */
package app.camera.util

import android.app.Activity
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Point
import android.graphics.Rect
import android.hardware.Camera
import android.os.Looper
import android.view.MotionEvent
import android.view.OrientationEventListener
import android.view.Surface
import com.cf.scan.modules.camerascan.widget.CalculateClipAreaInvalidate
import com.cf.scan.modules.camerascan.widget.GestureInterceptView
import com.cf.scan.modules.camerascan.widget.PreviewSurfaceView
import com.cf.scan.modules.camerascan.widget.RenderOverlayView
import com.cmcm.notemaster.R
import app.scan.clip.ClipAreaErrorConsumer
import app.scan.clip.QuadrangleCalcTask
import app.scan.clip.QuadrangleUpdater
import app.util.AppContext
import app.util.ScreenUtils
import app.util2.AppLog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import camera.focus.FocusDriver
import camera.focus.FocusManager
import camera.focus.ZoomIndicator
import kotlin.math.abs
import kotlin.math.min

class CameraController : GestureInterceptView.TouchEventListener,
    ZoomIndicator.ZoomListener {

    var camera: Camera? = null
    /**
     * Working parameter set that most methods change and then push with applyParameters; it is
     * reloaded from the camera after a preview-size change and in updateCameraRotation.
     */
    lateinit var cameraParameters: Camera.Parameters
    var cameraId = -1

    /**
     * Supplies the device rotation used for picture rotation; release disables its orientation
     * listener.
     */
    var orientationTracker = OrientationState()
    /**
     * Holds the most recent frame array, which is the same buffer handed back to the camera, so
     * its contents are overwritten by the next frame.
     */
    var previewFrame: ByteArray? = null

    var parameters: Camera.Parameters? = null
    var focusManager: FocusManager? = null
    var focusAreaSupported = false
    var meteringAreaSupported = false

    /**
     * Zoom indicator renderer; setupPreview sets its level range and digits, and bindFocusManager
     * adds it to the overlay.
     */
    var zoomController = ZoomIndicator(AppContext.getContext())
    var zoomRatios: List<Int>? = null
    var zoomLevel = 0
    lateinit var surfaceView: PreviewSurfaceView
    private lateinit var pieRenderer: FocusDriver
    var maxZoom = 0
    var zoomSupported = false
    var isCameraOpen = false
    var openedParameters: Camera.Parameters? = null
    lateinit var renderOverlayView: RenderOverlayView

    companion object {
        private var focusSupported: Boolean? = null

        /** Whether the device has a camera; checked once, then cached. */
        var hasCameraFeature: Boolean? = null

        fun getSurfaceView(c: CameraController): PreviewSurfaceView {
            return c.surfaceView
        }

        fun getCameraParameters(c: CameraController): Camera.Parameters {
            return c.cameraParameters
        }
    }

    /**
     * Gate for dispatchTouch; startPreview sets it and release clears it.
     */
    var touchFocusEnabled = false
    /**
     * Copy of the last ACTION_DOWN, compared with the matching ACTION_UP to tell a tap from a
     * drag.
     */
    var pendingDownEvent: MotionEvent? = null
    /**
     * Called by isFocusFinished before the focus state is reset.
     */
    var onFocusTips: (() -> Unit)? = null

    /**
     * Listener that FocusManager calls to run autofocus, apply focus areas and reset focus mode.
     */
    val focusCallback = object : FocusManager.FocusListener {
        override fun runAutoFocus() {
            try {
                AppLog.log("Camera", "真正调用自动对焦")
                // Any pending autofocus is cancelled first so only the new request reports back.
                camera?.cancelAutoFocus()
                camera?.autoFocus(object : Camera.AutoFocusCallback {
                    override fun onAutoFocus(success: Boolean, camera: Camera) {
                        AppLog.log("Camera", "真正调用自动对焦结束")
                        focusManager?.let { fm ->
                            // focus result: 3 = success, 4 = failure
                            if (fm.state == 2) {
                                fm.state = if (success) {
                                    3
                                } else {
                                    4
                                }
                                fm.applyFocusState()
                                fm.clearFocusIfDone()
                            } else if (fm.state == 1) {
                                fm.state = if (success) {
                                    3
                                } else {
                                    4
                                }
                                fm.applyFocusState()
                                if (fm.focusAreas != null) {
                                    // Message 0 fires after 3 s; resetFocus removes it, so a new
                                    // reset cancels this timer.
                                    fm.handler.sendEmptyMessageDelayed(0, 3000)
                                }
                                // focusLocked ensures onFocusStart runs only once until the flag
                                // is cleared.
                                if (fm.isFocusModeSupported && !fm.focusLocked) {
                                    fm.focusLocked = true
                                    fm.listener?.onFocusStart()
                                }
                            }
                        }
                    }

                })
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Copies the tap areas into the parameters only where the device supports them, then
        // re-resolves the focus mode.
        override fun onFocusStart() {
            val fm = focusManager ?: return
            if (focusAreaSupported) {
                cameraParameters.setFocusAreas(fm.focusAreas)
            }
            if (meteringAreaSupported) {
                cameraParameters.setMeteringAreas(fm.meteringAreas)
            }

            // Clearing the cached mode makes resolveFocusMode compute it again instead of reusing
            // a stale value.
            fm.cachedFocusMode = null
            cameraParameters.focusMode = fm.resolveFocusMode()
            applyParameters(getCameraParameters(this@CameraController))
        }

        // Shows the tip, returns the focus state to 0 and always reports finished.
        override fun isFocusFinished(): Boolean {
            onFocusTips?.invoke()
            resetFocus()
            return true
        }

        // Cancels autofocus and restores the same focus-mode preference as setupPreview:
        // continuous picture, then auto, then fixed.
        override fun onFocusReset() {
            AppLog.log("Camera", "cancelAutoFocus")
            cancelAutoFocus()
            val p = getCameraParameters(this@CameraController)
            val fl = p.supportedFocusModes
            if (fl != null) {
                when {
                    fl.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) -> {
                        p.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                    }
                    fl.contains(Camera.Parameters.FOCUS_MODE_AUTO) -> {
                        p.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                    }
                    fl.contains(Camera.Parameters.FOCUS_MODE_FIXED) -> {
                        p.focusMode = Camera.Parameters.FOCUS_MODE_FIXED
                    }
                }
            }
            applyParameters(getCameraParameters(this@CameraController))
        }
    }

    fun cancelAutoFocus() {
        AppLog.log("Camera", "取消自动对焦")
        try {
            camera?.cancelAutoFocus()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Each step has its own try so a failure in one still lets the later steps run; camera is set
     * to null only if release does not throw.
     */
    fun release() {
        touchFocusEnabled = false
        isCameraOpen = false

        cancelAutoFocus()

        try {
            camera?.stopPreview()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            camera?.release()
            camera = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            orientationTracker.orientationListener?.disable()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun resetFocus() {
        focusManager?.let { fm ->
            fm.focusAreas = null
            fm.meteringAreas = null
            fm.state = 0
            fm.applyFocusState()
            fm.handler.removeMessages(0)
        }
    }

    fun releaseCamera() = release()

    fun configureCamera(camera: Camera) = setupPreview(camera)

    fun prepareTakePicture() = updateCameraRotation()

    fun startPreview(context: Context, view: PreviewSurfaceView, orientation: Int) {
        bindFocusManager(context, view, orientation)
        touchFocusEnabled = true
    }

    /**
     * Rotation for captured pictures: back camera (sensor 90 + device 90) % 360 = 180; front
     * camera (270 - 90 + 360) % 360 = 180. With unknown orientation the rotation stays 0.
     */
    fun updateCameraRotation() {
        val cameraId = cameraId
        val rotation = orientationTracker.orientation
        var degrees = 0
        if (rotation != OrientationEventListener.ORIENTATION_UNKNOWN) {
            val info = Camera.CameraInfo()
            try {
                Camera.getCameraInfo(cameraId, info)
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            degrees = if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                (info.orientation - rotation + 360) % 360
            } else {
                (info.orientation + rotation) % 360
            }
        }
        // Fresh parameters from the camera replace the working set, so unsaved changes in
        // cameraParameters are dropped here; camera must be non-null.
        cameraParameters = camera!!.parameters
        cameraParameters.setRotation(degrees)
    }

    /**
     * An existing FocusManager is only reset; otherwise a new one is built from the default
     * focus-mode array and the current parameters, with its handler on the main looper.
     */
    fun bindFocusManager(
        context: Context,
        view: PreviewSurfaceView,
        orientation: Int
    ) {
        if (focusManager != null) {
            resetFocus()
        } else {
            focusManager = FocusManager(
                context.resources.getStringArray(R.array.camera_focusmode_default_array),
                cameraParameters,
                focusCallback,
                Looper.getMainLooper(),
                view
            )
        }

        focusManager?.apply {
            sensorOrientation = orientation
            updateFocusMatrix()
        }

        renderOverlayView.apply {
            // 初始化驱动（相机焦点选择器）
            pieRenderer = FocusDriver(context)

            // 添加缩放指示器到渲染器
            addRenderer(zoomController)

            // 添加焦点选择器到渲染器
            addRenderer(pieRenderer)

            focusManager?.apply {
                driver = pieRenderer
                // Tap focus needs a known preview size; with width or height 0 dispatchTouch
                // returns early.
                hasDriver = previewWidth != 0 && previewHeight != 0
            }

            requestLayout()
        }
    }

    override fun showPie() {
        pieRenderer.apply {
            visible = true
            show()
        }
    }

    override fun hidePie() {
        pieRenderer.visible = false
    }

    /**
     * Preview display rotation: back sensor 90 with activity 0 gives (90 - 0 + 360) % 360 = 90;
     * front sensor 270 with activity 0 gives (360 - 270) % 360 = 90, the subtraction undoing the
     * front camera's mirror.
     */
    fun getDisplayOrientation(activity: Activity): Int {
        val activityRotation = when (activity.windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }

        val displayOrientation: Int
        val cameraId = cameraId
        val info = Camera.CameraInfo()
        try {
            Camera.getCameraInfo(cameraId, info)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            val mirrorDisplayOrientation = (info.orientation + activityRotation) % 360
            displayOrientation = (360 - mirrorDisplayOrientation) % 360
        } else {
            displayOrientation = (info.orientation - activityRotation + 360) % 360
        }

        AppLog.log(
            "Camera",
            "activityRotation: " + activityRotation + " displayOrientation: " + displayOrientation
        )

        return displayOrientation
    }

    /**
     * Chooses and applies the preview size, then sets format, focus mode and zoom on the working
     * parameters and pushes them in one final applyParameters.
     */
    fun setupPreview(camera: Camera) {
        cameraParameters = camera.parameters
        val previewSizeList: MutableList<Camera.Size> = cameraParameters.supportedPreviewSizes
        val screenSize = ScreenUtils.getScreenSize()

        var bestSize: Camera.Size? = null
        var bestRatio = Float.MAX_VALUE

        // pick the size closest to 4:3 whose short side is at least half the screen width
        for (pictureSize in previewSizeList) {
            if (pictureSize != null) {
                // The ratio is always short side over long side, so portrait and landscape sizes
                // compare alike: 1440x1080 gives 0.75 (diff 0), 1920x1080 gives 0.5625 (diff
                // 0.1875).
                val sizeRatio = if (pictureSize.height > pictureSize.width) {
                    pictureSize.width / pictureSize.height.toFloat()
                } else {
                    pictureSize.height / pictureSize.width.toFloat()
                }
                var sizeRatioDiff: Float = abs(0.75f - sizeRatio)
                // Strict less-than keeps the first of equally good sizes; with a 1080 px wide
                // screen the short side must be at least 540.
                if (sizeRatioDiff < bestRatio && min(
                        pictureSize.height,
                        pictureSize.width
                    ) >= screenSize.width / 2f
                ) {
                    bestRatio = sizeRatioDiff
                    bestSize = pictureSize
                }
            }
        }
        val previewSize = cameraParameters.previewSize
        // The size is applied at once and parameters reread so later reads, such as the buffer
        // size, see the new preview size.
        if (bestSize != null && previewSize != bestSize) {
            cameraParameters.setPreviewSize(bestSize.width, bestSize.height)
            applyParameters(cameraParameters)
            cameraParameters = this.camera!!.parameters
        }

        val formats = cameraParameters.supportedPreviewFormats
        var defaultFormat = -1
        when {
            // NV21 is preferred, then YV12; if neither is listed the format is left unchanged.
            formats.contains(ImageFormat.NV21) -> {
                defaultFormat = ImageFormat.NV21
            }
            formats.contains(ImageFormat.YV12) -> {
                defaultFormat = ImageFormat.YV12
            }
        }

        if (defaultFormat != -1) {
            try {
                cameraParameters.previewFormat = defaultFormat
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        try {
            this.camera?.startPreview()
            // The frame buffer is allocated from the current preview size and format, so it is
            // sized after both are set on the working parameters.
            setupPreviewCallback(true)
        } catch (t: RuntimeException) {
            t.printStackTrace()
        }

        val focusModes = cameraParameters.supportedFocusModes
        if (null != focusModes) {
            when {
                focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) -> {
                    cameraParameters.focusMode =
                        Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                }
                focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO) -> {
                    cameraParameters.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
                }
                focusModes.contains(Camera.Parameters.FOCUS_MODE_FIXED) -> {
                    cameraParameters.focusMode = Camera.Parameters.FOCUS_MODE_FIXED
                }
            }
        }

        if (cameraParameters.isZoomSupported) {
            maxZoom = cameraParameters.maxZoom
            zoomRatios = cameraParameters.zoomRatios
            zoomController.apply {
                //启用了缩放，将maxLevel设置为最大缩放
                maxLevel = maxZoom
                minLevel = 0
                val mCurrentZoom = cameraParameters.zoom
                // Linear position from bottomPosition at zoom 0 to topPosition at maxLevel.
                indicatorPosition = ((topPosition - bottomPosition) * mCurrentZoom /
                        (maxLevel - minLevel) + bottomPosition).toInt()
                // Zoom ratios are hundredths: 250 gives result 25, so zoomWhole 2 and zoomTenth 5,
                // shown as 2.5x.
                zoomRatios!![cameraParameters.zoom].let {
                    val result = it / 10
                    zoomWhole = result / 10
                    zoomTenth = result % 10
                }
                zoomListener = this@CameraController
            }
        }

        applyParameters(cameraParameters)
    }

    /**
     * Failures from the camera are printed and swallowed, so callers cannot tell whether the
     * parameters took effect.
     */
    fun applyParameters(parameters: Camera.Parameters) {
        try {
            camera?.parameters = parameters
        } catch (t: Exception) {
            t.printStackTrace()
        }
    }

    /**
     * Frames come only into buffers added with addCallbackBuffer; each frame's buffer is handed
     * back at the end of the callback so the camera keeps one buffer in rotation.
     */
    fun setupPreviewCallback(autoFocus: Boolean) {
        // Parameters are captured here, so the frame callback reads the preview size from this
        // snapshot rather than later changes.
        val p = cameraParameters

        this.camera?.setPreviewCallbackWithBuffer(object : Camera.PreviewCallback {
            override fun onPreviewFrame(data: ByteArray?, camera: Camera) {
                previewFrame = data

                val view = getSurfaceView(this@CameraController)
                val imageData = previewFrame

                // Image size is passed with the view size so the task and updater can map detected
                // points from image to view coordinates.
                val imageW = p.previewSize.width
                val imageH = p.previewSize.height

                val viewW = getSurfaceView(this@CameraController).width
                val viewH = getSurfaceView(this@CameraController).height

                val clipAreaHelper = view.clipAreaHelper
                if (clipAreaHelper != null) {
                    val clipAreaCalculator =
                        CalculateClipAreaInvalidate(
                            view
                        )
                    if (clipAreaHelper.callback?.isValid() == true && imageData != null) {
                        // The flag is set before the task is scheduled, so frames that arrive
                        // while it is set start no second task. The task gets its own copy of the
                        // frame, as the camera refills this buffer with the next one.
                        if (!clipAreaHelper.calculating) {
                            clipAreaHelper.imageData = imageData.copyOf()
                            clipAreaHelper.calculating = true
                            Observable.fromCallable(
                                QuadrangleCalcTask(
                                    clipAreaHelper,
                                    imageW,
                                    imageH,
                                    viewW,
                                    viewH
                                )
                            )
                                .subscribeOn(Schedulers.computation())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    QuadrangleUpdater(
                                        clipAreaHelper,
                                        clipAreaCalculator,
                                        imageW,
                                        imageH
                                    ),
                                    ClipAreaErrorConsumer
                                )
                        }
                    }
                }

                // Returning the buffer is required; without it the camera has no buffer left and
                // frame callbacks stop.
                camera.addCallbackBuffer(data)
            }
        })

        if (autoFocus) {
            val format = cameraParameters.previewFormat
            val sizes = cameraParameters.previewSize
            // NV21 uses 12 bits per pixel, so a 1440x1080 preview needs 1440 * 1080 * 1.5 =
            // 2,332,800 bytes.
            val bufferSize =
                (sizes.width * sizes.height * (ImageFormat.getBitsPerPixel(format) / 8.0f)).toInt()
            this.camera?.addCallbackBuffer(ByteArray(bufferSize))
        }
    }

    /**
     * A tap is a DOWN and an UP with less than 10 px horizontal movement; it sets focus and
     * metering areas around the tap and starts focus.
     */
    override fun dispatchTouch(event: MotionEvent) {
        if (!touchFocusEnabled) {
            return
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The event is copied because the framework reuses the MotionEvent object after
                // dispatch.
                pendingDownEvent = MotionEvent.obtain(event)
            }
            MotionEvent.ACTION_UP -> {
                val downPoint = pendingDownEvent
                if (downPoint != null) {
                    val delta = Math.abs(event.x - downPoint.x)
                    if (delta >= 10) {
                        return
                    }
                    // Screen coordinates become overlay-local by subtracting the overlay's window
                    // position.
                    val downX =
                        downPoint.x.toInt() - renderOverlayView.windowPositionX
                    val downY =
                        downPoint.y.toInt() - renderOverlayView.windowPositionY

                    focusManager?.let { fm ->
                        if (!fm.hasDriver) {
                            return
                        }
                        // taps are ignored while the focus state is 2
                        if (fm.state == 2) {
                            return
                        }

                        if (fm.focusAreas != null) {
                            if (fm.state == 1
                                || fm.state == 3
                                || fm.state == 4
                            ) {
                                // A running or finished focus with areas set is cancelled before
                                // the new tap area replaces it.
                                fm.cancelAutoFocus()
                            }
                        }

                        val driver = fm.driver!!
                        val size = driver.radius * 2
                        // With a zero focus ring size or an unlaid-out driver there is no area to
                        // compute, so the tap is dropped.
                        if (size == 0 || driver.right - driver.left == 0 || driver.bottom - driver.top == 0) {
                            return
                        }

                        val width: Int = fm.previewWidth
                        val height: Int = fm.previewHeight
                        if (fm.isFocusAreaSupported) {
                            if (fm.focusAreas == null) {
                                // The list is built once with one area of weight 1; later taps
                                // reuse the same area and its Rect.
                                val list = ArrayList<Camera.Area>()
                                fm.focusAreas = list
                                list.add(
                                    Camera.Area(Rect(), 1)
                                )
                            }
                            val p = Point(downX, downY)
                            fm.calculateFocusRect(
                                size,
                                size,
                                1.0f,
                                p,
                                width,
                                height,
                                fm.focusAreas!![0].rect
                            )
                        }
                        if (fm.isMeteringAreaSupported) {
                            if (fm.meteringAreas == null) {
                                val list = ArrayList<Camera.Area>()
                                fm.meteringAreas = list
                                list.add(
                                    Camera.Area(
                                        Rect(),
                                        1
                                    )
                                )
                            }
                            val p = Point(downX, downY)
                            // The metering area uses a 1.5 scale against 1.0 for the focus area,
                            // so metering covers a larger region around the same point.
                            fm.calculateFocusRect(
                                size,
                                size,
                                1.5f,
                                p,
                                width,
                                height,
                                fm.meteringAreas!![0].rect
                            )
                        }
                        val d = fm.driver!!
                        d.centerX = downX
                        d.centerY = downY
                        d.setTouchPoint(downX, downY)
                        // onFocusStart pushes the new areas to the camera before focus starts.
                        fm.listener?.onFocusStart()
                        if (fm.isFocusAreaSupported) {
                            fm.startAutoFocus()
                        } else {
                            // Without focus-area support no autofocus runs; the state is applied
                            // and a single reset is scheduled after 3 s, removing any earlier one.
                            fm.applyFocusState()
                            fm.handler.removeMessages(0)
                            fm.handler.sendEmptyMessageDelayed(0, 3000)
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the level, then updates the indicator digits from zoomRatios as in setupPreview;
     * zoomRatios must be set, which happens only when zoom is supported.
     */
    override fun setZoom(zoom: Int) {
        zoomLevel = zoom
        cameraParameters.zoom = zoom
        applyParameters(cameraParameters)
        zoomRatios!![cameraParameters.zoom].let {
            val result = it / 10
            zoomController.zoomWhole = result / 10
            zoomController.zoomTenth = result % 10
        }
    }
}
