/*
 * Hosts one full-size child view that forwards its touches and drawing to a list of renderers, and
 * keeps each renderer's bounds equal to the overlay's size. A renderer gets a back reference
 * through setOverlay when it is added. Its bounds are set at once if the overlay is already laid
 * out, otherwise on the next layout. Touches reach every enabled renderer, and drawing goes to all
 * of them.
 */
package com.cf.scan.modules.camerascan.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout

/**
 * Overlay above the camera preview that lays out and draws its renderers (focus ring, zoom
 * indicator) at full size, in the order they were added.
 */
class RenderOverlayView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface OverlayListener {
        fun isEnabled(): Boolean
        fun drawOverlayFrame(canvas: Canvas)
        fun onTouchEvent(event: MotionEvent): Boolean
        fun setOverlay(overlay: RenderOverlayView)
        fun setBounds(x: Int, y: Int, width: Int, height: Int)
    }

    /**
     * The order of addition is the drawing order, so later renderers paint over earlier ones.
     */
    private val renderers = ArrayList<OverlayListener>()

    /** The child view the renderers draw into. */
    var renderView: View? = null
        private set

    /** Position of this overlay in the window, to turn window touch coordinates into overlay ones. */
    var windowPositionX = 0
    var windowPositionY = 0

    constructor(context: Context) : this(context, null)

    init {
        val view = RenderView(context)
        renderView = view
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // FrameLayout skips its own drawing by default; this turns drawing on.
        setWillNotDraw(false)
    }

    fun addRenderer(renderer: OverlayListener) {
        // Adding the same renderer twice is ignored, so it is never drawn or given touches twice.
        if (renderers.contains(renderer)) return
        renderers.add(renderer)
        renderer.setOverlay(this)
        // Width is 0 before the first layout; in that case onLayout sets the bounds later.
        if (width > 0) {
            renderer.setBounds(0, 0, width, height)
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val location = IntArray(2)
        // Recomputed on every layout, because moving the overlay within the window changes these
        // values.
        getLocationInWindow(location)
        windowPositionX = location[0]
        windowPositionY = location[1]
        for (renderer in renderers) {
            renderer.setBounds(0, 0, right - left, bottom - top)
        }
    }

    private inner class RenderView(context: Context) : View(context) {
        init {
            setWillNotDraw(false)
        }

        override fun onTouchEvent(event: MotionEvent): Boolean {
            var handled = false
            for (renderer in renderers) {
                if (renderer.isEnabled()) {
                    // The renderer is called before the ||, so every enabled renderer sees the
                    // event even after another renderer has handled it.
                    handled = renderer.onTouchEvent(event) || handled
                }
            }
            return handled
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            // Disabled renderers are still drawn; isEnabled only controls touches.
            for (renderer in renderers) {
                renderer.drawOverlayFrame(canvas)
            }
        }
    }
}
