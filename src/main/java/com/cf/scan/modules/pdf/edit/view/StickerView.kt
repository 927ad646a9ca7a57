/*
 * Keeps each sticker's placement in its own Matrix and derives every on-screen rect from it in
 * updateRects, which must run after a matrix change so drawing and hit tests agree. addBitImage
 * creates and selects a sticker. onTouchEvent decides on ACTION_DOWN what a touch does and stores
 * it in mode. ACTION_MOVE then applies the change as a delta from the last point, either a
 * translate with edge checks or rotateAndScale. Removal and deselection go out through
 * OnStickerChangeListener, and edge scrolling through OnAutoScrollListener.
 */
package com.cf.scan.modules.pdf.edit.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.pdf.edit.sticker.StickerItem

/**
 * Layer above the PDF pages that holds the signature stickers ([bank], keyed by sticker id).
 * A sticker is selected by touching it; the selected one ([currentItem]) shows a border, a delete
 * handle (top-left) and a rotate/scale handle (bottom-right), and can be dragged. Touches that hit
 * no sticker deselect and fall through to the views below. While a sticker is dragged against
 * the top or bottom edge, [OnAutoScrollListener] is told to scroll the pages.
 */
class StickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * onStickerRemoved gets the bank key of a sticker removed through its delete handle;
     * onStickerDeselected fires only when a touch misses every sticker while one was selected.
     */
    interface OnStickerChangeListener {
        fun onStickerRemoved(id: Int)
        fun onStickerDeselected()
    }

    /**
     * onAutoScrollToggled(true) means the finger is in the top edge band and false the bottom
     * band; onScrollStopped follows once when the finger leaves the band or lifts.
     */
    interface OnAutoScrollListener {
        fun onScrollStopped()
        fun onAutoScrollToggled(autoScroll: Boolean)
    }

    /**
     * Insertion order is drawing order, so later stickers are drawn over earlier ones and win hit
     * tests.
     */
    val bank = LinkedHashMap<Int, StickerItem>()
    var currentItem: StickerItem? = null

    /**
     * Only ever incremented, so a removed sticker's id is not given out again.
     */
    private var nextId = 0
    private var changeListener: OnStickerChangeListener? = null
    private var autoScrollListener: OnAutoScrollListener? = null

    /**
     * A 48 dp band, in pixels, at the top and bottom that triggers auto-scroll.
     */
    private val edgeSize = 48 * resources.displayMetrics.density
    private var mode = MODE_NONE
    private var lastX = 0f
    private var lastY = 0f
    /**
     * Lets stopAutoScroll send onScrollStopped once per scroll instead of on every move.
     */
    private var autoScrolling = false

    fun setStickerItemClickListener(listener: OnStickerChangeListener) {
        changeListener = listener
    }

    fun setStickerBoundaryTouchedListener(listener: OnAutoScrollListener) {
        autoScrollListener = listener
    }

    /**
     * Adds [bitmap] as a new sticker, half the view's width wide, centred in the view, and
     * selects it.
     */
    fun addBitImage(bitmap: Bitmap) {
        val item = StickerItem(context)
        item.bitmap = bitmap
        item.originRect.set(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        // Example: a 1000 px wide view and a 400x200 bitmap give scale 1.25, a 500x250 sticker and
        // left 250. Before layout the width is 0, so the scale is 1.
        val targetWidth = if (width > 0) width / 2f else bitmap.width.toFloat()
        item.scale = targetWidth / bitmap.width
        item.matrix.setScale(item.scale, item.scale)
        val left = (width - bitmap.width * item.scale) / 2f
        val top = (height - bitmap.height * item.scale) / 2f
        // Clamping at 0 keeps the top-left corner inside the view when the scaled bitmap is larger
        // than it.
        item.matrix.postTranslate(Math.max(left, 0f), Math.max(top, 0f))
        item.layer = nextId
        // Rects must exist before the first draw and touch, which read them without recomputing.
        updateRects(item)
        // The key is read before the increment, so it matches item.layer.
        bank[nextId++] = item
        currentItem = item
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (item in bank.values) {
            val bitmap = item.bitmap ?: continue
            canvas.drawBitmap(bitmap, item.matrix, null)
        }
        // Only the selected sticker gets the border and handles, and the handle bitmaps are drawn
        // only when loaded.
        val current = currentItem ?: return
        canvas.drawPath(borderPath(current), current.borderPaint)
        StickerItem.deleteBitmap?.let { canvas.drawBitmap(it, null, current.deleteRect, null) }
        StickerItem.rotateBitmap?.let { canvas.drawBitmap(it, null, current.dstRect, null) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            // Checks run in order: delete handle, rotate handle, then sticker bodies, so a handle
            // that overlaps a sticker corner wins.
            MotionEvent.ACTION_DOWN -> {
                lastX = x
                lastY = y
                val current = currentItem
                if (current != null && current.deleteRect.contains(x, y)) {
                    val id = idOf(current)
                    bank.remove(id)
                    currentItem = null
                    invalidate()
                    changeListener?.onStickerRemoved(id)
                    return true
                }
                if (current != null && current.dstRect.contains(x, y)) {
                    mode = MODE_ROTATE
                    return true
                }
                // lastOrNull picks the topmost sticker under the finger.
                val hit = bank.values.lastOrNull { it.touchRect.contains(x, y) }
                if (hit != null) {
                    currentItem = hit
                    mode = MODE_MOVE
                    invalidate()
                    return true
                }
                mode = MODE_NONE
                if (current != null) {
                    currentItem = null
                    invalidate()
                    changeListener?.onStickerDeselected()
                }
                // Returning false passes this gesture to the views below, and this view then gets
                // no more events of it.
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                // Without a selected sticker the move is not consumed.
                val current = currentItem ?: return false
                if (mode == MODE_MOVE) {
                    current.translate(x - lastX, y - lastY)
                    // Edges are tested against the finger's y, not the sticker's position.
                    checkEdges(y)
                } else if (mode == MODE_ROTATE) {
                    rotateAndScale(current, lastX, lastY, x, y)
                }
                lastX = x
                lastY = y
                invalidate()
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                stopAutoScroll()
                val wasActive = mode != MODE_NONE
                mode = MODE_NONE
                // Reports the gesture as consumed only if it moved or rotated a sticker.
                return wasActive
            }
        }
        // Other actions, such as extra pointers, are consumed only while a sticker is being moved
        // or rotated.
        return mode != MODE_NONE
    }

    /**
     * Example at density 3: the band is 144 px, so in a 2000 px tall view y 100 reports top and y
     * 1900 (above 1856) reports bottom. This runs on every move, so the listener is told again on
     * each move inside a band.
     */
    private fun checkEdges(y: Float) {
        when {
            y < edgeSize -> {
                autoScrolling = true
                autoScrollListener?.onAutoScrollToggled(true)
            }
            y > height - edgeSize -> {
                autoScrolling = true
                autoScrollListener?.onAutoScrollToggled(false)
            }
            else -> stopAutoScroll()
        }
    }

    private fun stopAutoScroll() {
        if (autoScrolling) {
            autoScrolling = false
            autoScrollListener?.onScrollStopped()
        }
    }

    /** Rotates and scales the item about its centre so its rotate handle follows the finger. */
    private fun rotateAndScale(item: StickerItem, fromX: Float, fromY: Float, toX: Float, toY: Float) {
        val cx = item.mapRect.centerX()
        val cy = item.mapRect.centerY()
        val fromDist = Math.hypot((fromX - cx).toDouble(), (fromY - cy).toDouble())
        val toDist = Math.hypot((toX - cx).toDouble(), (toY - cy).toDouble())
        // A point within 1 px of the centre would give a near-zero divisor and an undefined angle,
        // so that step is skipped.
        if (fromDist < 1.0 || toDist < 1.0) return
        // Example with the centre at (0,0): moving from (100,0) to (0,200) scales by 2 and rotates
        // by 90 degrees, both about the centre.
        val factor = (toDist / fromDist).toFloat()
        val fromAngle = Math.toDegrees(Math.atan2((fromY - cy).toDouble(), (fromX - cx).toDouble()))
        val toAngle = Math.toDegrees(Math.atan2((toY - cy).toDouble(), (toX - cx).toDouble()))
        item.matrix.postScale(factor, factor, cx, cy)
        item.matrix.postRotate((toAngle - fromAngle).toFloat(), cx, cy)
        // scale keeps the total factor applied since the sticker was added.
        item.scale *= factor
        updateRects(item)
    }

    /**
     * Corners in the order top-left, top-right, bottom-right, bottom-left of the bitmap, mapped
     * through the matrix so they follow rotation.
     */
    private fun corners(item: StickerItem): FloatArray {
        val r = item.originRect
        val points = floatArrayOf(r.left, r.top, r.right, r.top, r.right, r.bottom, r.left, r.bottom)
        item.matrix.mapPoints(points)
        return points
    }

    /**
     * Drawn from the mapped corners, so the border stays on the rotated outline.
     */
    private fun borderPath(item: StickerItem): Path {
        val p = corners(item)
        return Path().apply {
            moveTo(p[0], p[1])
            lineTo(p[2], p[3])
            lineTo(p[4], p[5])
            lineTo(p[6], p[7])
            close()
        }
    }

    /** Recomputes the on-screen rects of [item] from its matrix. */
    private fun updateRects(item: StickerItem) {
        // mapRect is the axis-aligned box around the transformed bitmap, so a rotated sticker's
        // box and touch area are larger than the sticker.
        item.matrix.mapRect(item.mapRect, item.originRect)
        item.contentRect.set(item.mapRect)
        item.boundsRect.set(item.mapRect)
        item.touchRect.set(item.mapRect)
        item.inflateTouchRect()
        val p = corners(item)
        val half = handleSize() / 2f
        // Handles are centred on the mapped top-left and bottom-right corners, so they turn with
        // the sticker.
        item.deleteRect.set(p[0] - half, p[1] - half, p[0] + half, p[1] + half)
        item.dstRect.set(p[4] - half, p[5] - half, p[4] + half, p[5] + half)
    }

    /**
     * Uses the delete bitmap's width when it is loaded and non-zero, else 24 dp in pixels.
     */
    private fun handleSize(): Float =
        (StickerItem.deleteBitmap?.width?.toFloat() ?: 0f).takeIf { it > 0f } ?: (24 * resources.displayMetrics.density)

    /**
     * Searches by identity and returns -1 when the item is not in bank; bank.remove(-1) then
     * removes nothing.
     */
    private fun idOf(item: StickerItem): Int = bank.entries.firstOrNull { it.value === item }?.key ?: -1

    private companion object {
        const val MODE_NONE = 0
        const val MODE_MOVE = 1
        const val MODE_ROTATE = 2
    }
}
