/*
 * Turns pinch gestures into an integer zoom level and draws a vertical scale with a marker.
 * onScaleBegin shows the indicator and hides the listener's pie. Each onScale moves the fractional
 * level and tells the listener only when its whole part changes. resetZoom hides the indicator but
 * keeps the level for the next pinch, and setBounds places the scale over the middle half of the
 * overlay height.
 */
package camera.focus

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.ScaleGestureDetector

/**
 * Pinch-zoom indicator: maps the pinch scale to a zoom level in [minLevel, maxLevel], reports it
 * through zoomListener and draws the level ("2.3x") with a marker between topPosition and
 * bottomPosition.
 */
class ZoomIndicator(context: Context) : OverlayRenderer() {

    interface ZoomListener {
        fun setZoom(zoom: Int)
        fun showPie()
        fun hidePie()
        fun onZoomEnd() {}
    }

    var maxLevel = 0
    var minLevel = 0
    var indicatorPosition = 0
    var topPosition = 0
    var bottomPosition = 0
    var zoomWhole = 1
    var zoomTenth = 0
    var zoomListener: ZoomListener? = null
    var isScaling = false

    private var level = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textSize = context.resources.displayMetrics.density * 16
        strokeWidth = context.resources.displayMetrics.density * 2
    }

    override fun setBounds(x: Int, y: Int, width: Int, height: Int) {
        super.setBounds(x, y, width, height)
        // With y 0 and height 400, the scale runs from 100 to 300.
        topPosition = y + height / 4
        bottomPosition = y + height * 3 / 4
        updatePosition()
    }

    fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
        isScaling = true
        visible = true
        zoomListener?.hidePie()
        invalidateOverlay()
        return true
    }

    fun onScale(detector: ScaleGestureDetector?): Boolean {
        // Without a detector or a range, the level stays unchanged.
        if (detector == null || maxLevel <= minLevel) return false
        // The change is proportional to the whole range: level 2 on a 0..10 range with scaleFactor
        // 1.1 becomes 3.0, which is then kept inside the range.
        val newLevel = (level + (detector.scaleFactor - 1f) * (maxLevel - minLevel))
            .coerceIn(minLevel.toFloat(), maxLevel.toFloat())
        val oldZoom = level.toInt()
        level = newLevel
        if (newLevel.toInt() != oldZoom) {
            zoomListener?.setZoom(newLevel.toInt())
        }
        updatePosition()
        invalidateOverlay()
        return true
    }

    /** Ends a pinch: hides the indicator, keeps the level. */
    fun resetZoom() {
        visible = false
        invalidateOverlay()
    }

    private fun updatePosition() {
        if (maxLevel > minLevel) {
            // Maps the level to pixels with the maximum at topPosition: on 0..10 with top 100 and
            // bottom 300, level 3 gives 300 - 200 * 0.3 = 240.
            indicatorPosition = ((topPosition - bottomPosition) * (level - minLevel) / (maxLevel - minLevel) + bottomPosition).toInt()
        }
    }

    override fun drawOverlay(canvas: Canvas) {
        val cx = (x + width / 2).toFloat()
        canvas.drawLine(cx, topPosition.toFloat(), cx, bottomPosition.toFloat(), paint)
        canvas.drawCircle(cx, indicatorPosition.toFloat(), paint.strokeWidth * 4, paint)
        canvas.drawText("$zoomWhole.${zoomTenth}x", cx + paint.strokeWidth * 8, indicatorPosition.toFloat(), paint)
    }
}
