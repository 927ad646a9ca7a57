/*
 * Draws a circular focus ring centred on centerX/centerY, with a radius of half the focus-size
 * dimension. Callers show it at a tap with setTouchPoint and showIndicator, which draw it white
 * while focusing. moveLens or setFocusing(false) turn it green, and resetIndicator hides it and
 * moves it back to the centre of the overlay's bounds. Every setter requests a redraw through
 * invalidateOverlay.
 */
package camera.focus

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.cmcm.notemaster.R

/**
 * Focus ring drawn over the preview at the tap point. state: 0 idle, 1 focusing (ring shown),
 * 2 finished (set by FocusManager after the lens move of a failed focus).
 */
class FocusDriver(context: Context) : OverlayRenderer() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The 2 dp stroke is converted with the screen density, so it is 4 px at density 2.
        strokeWidth = context.resources.displayMetrics.density * 2
    }

    /** Half the focus indicator size. */
    var radius: Int = context.resources.getDimensionPixelSize(R.dimen.camera_scan_camera_focus_size) / 2

    var centerX: Int = 0
    var centerY: Int = 0

    var state: Int = 0
    var focusing: Boolean = false
        private set

    /** Current and requested lens position of the ring animation (0..1). */
    var focusDistance: Float = 0f
    var targetDistance: Float = 1f
    var moveRequested: Boolean = false

    val left: Int get() = x
    val top: Int get() = y
    val right: Int get() = x + width
    val bottom: Int get() = y + height

    fun show() {
        visible = true
        invalidateOverlay()
    }

    fun setTouchPoint(x: Int, y: Int) {
        centerX = x
        centerY = y
        invalidateOverlay()
    }

    fun resetIndicator() {
        state = 0
        focusing = false
        visible = false
        // This is the centre of the overlay's own rectangle, so with x 0 and width 1080 the ring
        // returns to x 540.
        centerX = (left + right) / 2
        centerY = (top + bottom) / 2
        invalidateOverlay()
    }

    fun showIndicator() {
        state = 1
        visible = true
        focusing = true
        invalidateOverlay()
    }

    fun setFocusing(focusing: Boolean) {
        this.focusing = focusing
        invalidateOverlay()
    }

    /** Moves the lens ring from [current] to [target]; the ring is redrawn at the target. */
    fun moveLens(durationMs: Int, animate: Boolean, target: Float, current: Float) {
        focusDistance = target
        moveRequested = true
        // Clearing focusing makes drawOverlay use green instead of white.
        focusing = false
        invalidateOverlay()
    }

    override fun drawOverlay(canvas: Canvas) {
        paint.color = if (focusing) Color.WHITE else Color.GREEN
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), paint)
    }
}
