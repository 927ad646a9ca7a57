/*
 * Base class for overlays drawn by a RenderOverlayView. setOverlay and setBounds store the host
 * view and the bounds. drawOverlayFrame calls drawOverlay only while visible is true, and visible
 * starts false. By default the renderer reports itself disabled and consumes no touches.
 * invalidateOverlay redraws the host's render view and does nothing before a host is attached.
 */
package camera.focus

import android.graphics.Canvas
import android.view.MotionEvent
import com.cf.scan.modules.camerascan.widget.RenderOverlayView

abstract class OverlayRenderer: RenderOverlayView.OverlayListener {
    var overlay: RenderOverlayView? = null
        private set

    var x: Int = 0
        private set

    var width: Int = 0
        private set

    var y: Int = 0
        private set

    var height: Int = 0
        private set

    var visible = false

    override fun isEnabled(): Boolean = false

    override fun drawOverlayFrame(canvas: Canvas) {
        if (visible) {
            drawOverlay(canvas)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = false

    override fun setOverlay(overlay: RenderOverlayView) {
        this.overlay = overlay
    }

    override fun setBounds(x: Int, y: Int, width: Int, height: Int) {
        this.x = x
        this.width = width
        this.y = y
        this.height = height
    }

    abstract fun drawOverlay(canvas: Canvas)

    fun invalidateOverlay() {
        overlay?.renderView?.invalidate()
    }
}
