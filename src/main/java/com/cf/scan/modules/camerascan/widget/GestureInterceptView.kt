/*
 * Routes every touch on this overlay view down one of two paths: pinch zoom or single-pointer
 * handling. While no pinch is in progress, each event goes to the optional gesture detector and
 * then to the camera touch listener. Once the scale detector reports a pinch start, both are
 * skipped until the finger lifts or the gesture is cancelled. The scale detector sees every event
 * and passes its callbacks to the zoom indicator set through setZoomRenderer. With no indicator,
 * the scale callbacks return false.
 */
package com.cf.scan.modules.camerascan.widget

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.core.view.MotionEventCompat
import camera.focus.ZoomIndicator

class GestureInterceptView(context: Context?, attrs: AttributeSet?) : View(context, attrs), ScaleGestureDetector.OnScaleGestureListener {

    interface TouchEventListener {
        fun dispatchTouch(ev: MotionEvent)
    }

    interface GestureZoomListener {
        fun onGestureStart()
        fun onGestureEnd()
    }

    private var scaleDetector: ScaleGestureDetector? = null
    var cameraTouchListener: TouchEventListener? = null
    private var zoomRenderer: ZoomIndicator? = null
    var gestureDetector: GestureDetector? = null
    var isScaling: Boolean = false

    init {
        scaleDetector = ScaleGestureDetector(this.context, this)
        // Returning true consumes the whole stream, including ACTION_DOWN, which is what keeps
        // later events arriving here.
        setOnTouchListener { _: View, event: MotionEvent ->
            if (!isScaling) {
                gestureDetector?.onTouchEvent(event)
                cameraTouchListener?.dispatchTouch(event)
            }

            val actionMasked = MotionEventCompat.getActionMasked(event)
            // The isScaling check above runs first, so the up or cancel that ends a pinch is not
            // forwarded to the other listeners. Clearing the flag here lets the next gesture
            // through.
            if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
                isScaling = false
            }

            scaleDetector?.onTouchEvent(event)
            true
        }
    }

    /**
     * Returning true makes the detector measure the next scale factor from the current span
     * instead of accumulating it.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        zoomRenderer?.apply {
            onScale(detector)
            return true
        }
        return false
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        // The flag is set even with no zoom indicator, so single-pointer forwarding stops for the
        // rest of that touch.
        isScaling = true
        zoomRenderer?.apply {
            onScaleBegin(detector)
            return true
        }
        return false
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        zoomRenderer?.apply {
            // This clears the indicator's own isScaling; this view's flag is cleared only on up or
            // cancel.
            this.isScaling = false
            this.resetZoom()
            this.zoomListener?.onZoomEnd()
        }
    }

    fun setZoomRenderer(zoomRenderer: ZoomIndicator) {
        this.zoomRenderer = zoomRenderer
    }
}
