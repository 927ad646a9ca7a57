/*
 * Holds one sticker's bitmap, its transform matrix and the rectangles that place it on screen.
 * Moving goes through translate, which shifts the matrix and most rectangles together. Editing a
 * copy goes through clone, which gives an independent copy. The delete and rotate icons are
 * decoded once and shared by every instance.
 */
package app.pdf.edit.sticker

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF

import com.cf.baselib.util.DensityUtil
import com.cmcm.notemaster.R

class StickerItem(context: Context) : Cloneable {

    var originRect = RectF()
    var contentRect = RectF()
    var cropRect = Rect()
    var boundsRect = RectF()

    val borderPaint = Paint().apply {
        color = Color.parseColor("#0287fd")
        style = Paint.Style.STROKE
        isAntiAlias = true
        strokeWidth = DensityUtil.screenDensity(3f).toFloat()
    }

    companion object {
        /**
         * These are shared by all instances and are filled by the first constructor call that
         * finds them null.
         */
        var deleteBitmap: Bitmap? = null
        var rotateBitmap: Bitmap? = null
    }

    var deleteRect = RectF()
    var touchRect = RectF()

    var bitmap: Bitmap? = null
    var matrix = Matrix()
    var layer: Int = 0

    var dstRect = RectF()
    var mapRect = RectF()

    var scale = 0f

    var flipped = false

    init {
        if (deleteBitmap == null) {
            deleteBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.sticker_delete)
        }

        if (rotateBitmap == null) {
            rotateBitmap = BitmapFactory.decodeResource(context.resources, R.drawable.sticker_rotate)
        }
    }

    public override fun clone(): StickerItem {
        // super.clone copies only field references, so each rectangle and the matrix get new
        // copies below. The bitmap and borderPaint stay shared with the original.
        val clone = super.clone() as StickerItem
        clone.originRect = RectF(originRect)
        clone.contentRect = RectF(contentRect)
        clone.cropRect = Rect(cropRect)
        clone.boundsRect = RectF(boundsRect)
        clone.deleteRect = RectF(deleteRect)
        clone.touchRect = RectF(touchRect)
        clone.matrix = Matrix(matrix)
        clone.dstRect = RectF(dstRect)
        clone.mapRect = RectF(mapRect)
        return clone
    }

    fun translate(dx: Float, dy: Float) {
        // originRect and cropRect are not offset. The matrix and the other five rectangles move by
        // the same amount, so translate(5f, -2f) adds 5 to contentRect.left and -2 to its top.
        matrix.postTranslate(dx, dy)
        contentRect.offset(dx, dy)
        touchRect.offset(dx, dy)
        boundsRect.offset(dx, dy)
        deleteRect.offset(dx, dy)
        dstRect.offset(dx, dy)
        mapRect.offset(dx, dy)
    }

    fun inflateTouchRect() {
        val padding = 0f
        touchRect.left -= padding
        touchRect.right += padding
        touchRect.top -= padding
        touchRect.bottom += padding
    }
}
