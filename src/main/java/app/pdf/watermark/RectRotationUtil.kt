/*
 * Rotates a RectF's center about the pivot (a_cx, a_cy) by orientation degrees and moves the rect
 * there in place, keeping its size and axis alignment. For example, a rect centered at (2, 0)
 * turned 90 degrees about (0, 0) ends centered at (0, 2).
 */
package app.pdf.watermark

import android.graphics.RectF

object RectRotationUtil {
    fun rotateRect(rect1: RectF, a_cx: Float, a_cy: Float, orientation: Float) {
        val rect_cx = rect1.centerX()
        val rect_cy = rect1.centerY()
        val sin = Math.sin(Math.toRadians(orientation.toDouble())).toFloat()
        val cos = Math.cos(Math.toRadians(orientation.toDouble())).toFloat()
        val tx = rect_cx - a_cx
        val ty = rect_cy - a_cy
        val rx = tx * cos - ty * sin
        val ry = tx * sin + ty * cos
        val deltaX = rx + a_cx - rect_cx
        val deltaY = ry + a_cy - rect_cy
        rect1.offset(deltaX, deltaY)
    }
}
