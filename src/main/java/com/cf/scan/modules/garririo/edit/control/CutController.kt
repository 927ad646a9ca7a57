/*
 * Turns touch events into edits of a CutView's crop shape. Each event is mapped through the view's
 * inverse matrix, and a handle is picked on DOWN. MOVE clamps the new position to the picture,
 * rewrites all the points and stores them back with setPoints; UP or CANCEL releases the handle.
 * The listeners hear of the start of a touch, the start and end of an adjustment, and every
 * position of the dragged point. The view is invalidated after each change.
 */
package com.cf.scan.modules.garririo.edit.control

import android.view.MotionEvent
import app.edit.listener.matrix.ImageFitHelper
import com.cf.scan.modules.garririo.edit.dataex.CutPointEx
import com.cf.scan.modules.garririo.edit.view.CutView
import com.cf.scan.modules.garririo.edit.view.QuadrangleCutView

/**
 * Drags the corners of the view's crop shape. Quadrangle moves one corner freely; Rectangle keeps
 * the shape axis-aligned and also drags a whole edge by its midpoint. Touches within touchRadius
 * (view pixels) of a handle grab it; points stay inside the picture.
 */
class CutController(private val cutView: CutView, private val touchRadius: Float) {

    enum class ControllerType { Quadrangle, Rectangle }

    /**
     * Set before a drag starts. It decides both how many handles findHandle checks and how MOVE
     * rewrites the points.
     */
    var type = ControllerType.Quadrangle
    var touchListener: QuadrangleCutView.OnFingerMoveListener? = null
    var stateListener: QuadrangleCutView.TouchListener? = null

    /** Whether the last touch moved a point. */
    var pointMoved = false

    val vpController: ImageFitHelper
        get() = cutView.vpController

    // index into toPoints() order TL, TR, BL, BR (0..3), edges 4..7 = top, bottom, left, right
    private var handle = -1
    /**
     * Reused for every event, so no array is allocated per touch.
     */
    private val touch = FloatArray(2)

    fun handleTouch(event: MotionEvent): Boolean {
        // the canvas is drawn through vpController.matrix, so the touch goes back through its inverse
        touch[0] = event.x
        touch[1] = event.y
        vpController.inverseMatrix.mapPoints(touch)
        val shape = cutView.shape
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Reset on every new touch, so it only reflects the current gesture.
                pointMoved = false
                stateListener?.onTouchStart()
                handle = findHandle(touch[0], touch[1])
                if (handle < 0) {
                    // Returning false on DOWN leaves the gesture to other handlers, and this
                    // controller receives none of its later events.
                    return false
                }
                stateListener?.onAdjustChanged(true)
                currentPoint()?.let { touchListener?.onFingerMove(it, event, vpController) }
                cutView.invalidate()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (handle < 0) {
                    return false
                }
                val bitmap = cutView.bitmap
                val maxX = (bitmap?.width ?: shape.fullPointWidth).toFloat()
                val maxY = (bitmap?.height ?: shape.fullPointHeight).toFloat()
                // Coordinates are clamped to the bitmap size, or to the shape's picture size when
                // there is no bitmap. For example, a drag past the right edge of a 1000-px picture
                // stores x = 1000.
                val x = vpController.fromViewX(touch[0]).coerceIn(0f, maxX)
                val y = vpController.fromViewY(touch[1]).coerceIn(0f, maxY)
                val p = shape.toPoints()
                if (type == ControllerType.Quadrangle) {
                    // In Quadrangle mode handle is always 0..3, because findHandle only checks
                    // corners in that mode.
                    p[handle * 2] = x
                    p[handle * 2 + 1] = y
                } else {
                    moveRectangle(p, x, y)
                }
                // re-setting the points refreshes the centre and the quadrangle flag
                shape.setPoints(p)
                pointMoved = true
                currentPoint()?.let { touchListener?.onFingerMove(it, event, vpController) }
                cutView.invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (handle < 0) {
                    return false
                }
                currentPoint()?.let { touchListener?.onFingerMove(it, event, vpController) }
                // Cleared after the last point is reported, so a MOVE that arrives without a new
                // DOWN is ignored.
                handle = -1
                stateListener?.onAdjustChanged(false)
                cutView.invalidate()
                return true
            }
        }
        // For other actions, such as a second finger, the event is consumed only while a handle is
        // held.
        return handle >= 0
    }

    /**
     * Assumes the shape is axis-aligned, and writes all eight values back so it stays axis-aligned
     * whichever handle moved.
     */
    private fun moveRectangle(p: FloatArray, x: Float, y: Float) {
        // left = p[0] (= p[4]), right = p[2] (= p[6]), top = p[1] (= p[3]), bottom = p[5] (= p[7])
        var left = p[0]
        var top = p[1]
        var right = p[2]
        var bottom = p[5]
        when (handle) {
            0 -> { left = x; top = y }
            1 -> { right = x; top = y }
            2 -> { left = x; bottom = y }
            3 -> { right = x; bottom = y }
            4 -> top = y
            5 -> bottom = y
            6 -> left = x
            7 -> right = x
        }
        // keep a minimal size so the edges never cross
        val min = touchRadius / (if (vpController.scale > 0) vpController.scale else 1f) / 2
        // Each clamp applies only to the edges this handle moves, so the opposite edge never
        // shifts.
        if (handle == 0 || handle == 2 || handle == 6) left = minOf(left, right - min)
        if (handle == 1 || handle == 3 || handle == 7) right = maxOf(right, left + min)
        if (handle == 0 || handle == 1 || handle == 4) top = minOf(top, bottom - min)
        if (handle == 2 || handle == 3 || handle == 5) bottom = maxOf(bottom, top + min)
        p[0] = left; p[1] = top
        p[2] = right; p[3] = top
        p[4] = left; p[5] = bottom
        p[6] = right; p[7] = bottom
    }

    private fun currentPoint(): CutPointEx? {
        val shape = cutView.shape
        return when (handle) {
            // Corner handles return the shape's own point objects. Edge handles get a newly built
            // midpoint, because no stored point sits there.
            0 -> shape.plt
            1 -> shape.prt
            2 -> shape.plb
            3 -> shape.prb
            in 4..7 -> {
                val p = shape.toPoints()
                val (a, b) = EDGES[handle - 4]
                CutPointEx((p[a * 2] + p[b * 2]) / 2, (p[a * 2 + 1] + p[b * 2 + 1]) / 2)
            }
            else -> null
        }
    }

    private fun findHandle(viewX: Float, viewY: Float): Int {
        val p = cutView.shape.toPoints()
        var best = -1
        // Starting at touchRadius means nothing farther away is grabbed. The <= lets a later
        // candidate win a tie, for example an edge midpoint over an equally close corner.
        var bestDist = touchRadius
        val candidates = if (type == ControllerType.Rectangle) 8 else 4
        for (i in 0 until candidates) {
            val dataX: Float
            val dataY: Float
            if (i < 4) {
                dataX = p[i * 2]
                dataY = p[i * 2 + 1]
            } else {
                val (a, b) = EDGES[i - 4]
                dataX = (p[a * 2] + p[b * 2]) / 2
                dataY = (p[a * 2 + 1] + p[b * 2 + 1]) / 2
            }
            val d = Math.hypot((vpController.toViewX(dataX) - viewX).toDouble(),
                (vpController.toViewY(dataY) - viewY).toDouble()).toFloat()
            if (d <= bestDist) {
                bestDist = d
                best = i
            }
        }
        return best
    }

    companion object {
        // top (TL-TR), bottom (BL-BR), left (TL-BL), right (TR-BR)
        private val EDGES = arrayOf(0 to 1, 2 to 3, 0 to 2, 1 to 3)
    }
}
