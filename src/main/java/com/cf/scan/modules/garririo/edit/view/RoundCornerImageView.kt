/*
 * Draws its image clipped to a circle or a rounded rectangle with an optional stroked border, or
 * as a plain image. The constructors load the defaults and then the styled attributes.
 * onSizeChanged records the size used for the offscreen layer and the circle. onDraw turns
 * whatever drawable is set into a bitmap and paints the mask shape into a layer. It then draws the
 * bitmap, stretched to the view, through SRC_IN so only pixels inside the shape remain, and
 * finally strokes the border on top.
 */
package com.cf.scan.modules.garririo.edit.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import com.cmcm.notemaster.R

class RoundCornerImageView : androidx.appcompat.widget.AppCompatImageView {

    var viewWidth = 0
    var viewHeight = 0
    var borderWidth = 6
    /**
     * Setting this, shapeType or radius redraws the view; borderWidth has no setter, so a change
     * to it shows only on the next redraw.
     */
    var borderColor = -0x22000001
        set(value) {
            field = value
            invalidate()
        }
    // 0: plain image, 1: circle, 2: rounded rectangle
    var shapeType = 2
        set(value) {
            field = value
            invalidate()
        }
    var radius = 16
        set(value) {
            field = value
            invalidate()
        }

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initAttributes(context, attrs)
    }

    /**
     * Resets the defaults, then overrides each one from the attribute set if given. Index 0 is
     * read as radius, 1 as border colour, 2 as border width and 3 as shape type, so these indices
     * must follow the order of R.styleable.RoundCornerImageView.
     */
    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        borderWidth = 6
        borderColor = -0x22000001
        radius = 16
        shapeType = 2

        attrs?.let {
            val ta = context.obtainStyledAttributes(it, R.styleable.RoundCornerImageView)
            borderColor = ta.getColor(1, borderColor)
            borderWidth = ta.getDimensionPixelOffset(2, borderWidth)
            radius = ta.getDimensionPixelOffset(0, radius)
            shapeType = ta.getInteger(3, shapeType)
            ta.recycle()
        }
    }


    override fun onDraw(canvas: Canvas) {
        if (this.shapeType == 0) {
            super.onDraw(canvas)
            return
        }
        val drawable: Drawable? = drawable
        if (drawable == null) {
            return
        }
        // Nothing is drawn without a drawable or before layout gives the view a size.
        if (width == 0 || height == 0) {
            return
        }

        var b: Bitmap? = null
        try {
            if (drawable is BitmapDrawable) {
                b = drawable.bitmap
            } else {
                // A ColorDrawable becomes a 1x1 bitmap that the scaling below stretches over the
                // view. Other drawables are rasterised at their intrinsic size, or at the view
                // size when they report none.
                if (drawable is ColorDrawable) {
                    b = Bitmap.createBitmap(
                        1,
                        1,
                        bitmapConfig
                    )
                } else {
                    b = Bitmap.createBitmap(
                        if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else width,
                        if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else height,
                        bitmapConfig
                    )
                }
                val canvas = Canvas(b!!)
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        }

        val bitmap: Bitmap = b!!
        val paint = Paint()
        paint.color = Color.WHITE
        paint.isAntiAlias = true
        val xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

        // Draw the mask shape first, then the bitmap through SRC_IN
        canvas.saveLayer(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(), null)

        // Type 1 is a circle centred in the view with a radius of half the width less 1 px. Type 2
        // is a rectangle inset by 1 px with a corner radius of radius + 1. Any other nonzero value
        // draws no mask, so the SRC_IN bitmap leaves the layer empty and no border follows.
        when (this.shapeType) {
            1 -> {
                val maxOffsetR = 1
                canvas.drawCircle(
                    viewWidth / 2f,
                    viewHeight / 2f,
                    (viewWidth / 2 - maxOffsetR).toFloat(),
                    paint
                )
            }
            2 -> {
                val maxOffsetR = 1
                canvas.drawRoundRect(
                    RectF(
                        maxOffsetR.toFloat(),
                        maxOffsetR.toFloat(),
                        (width - maxOffsetR).toFloat(),
                        (height - maxOffsetR).toFloat()
                    ), radius.toFloat() + maxOffsetR, radius.toFloat() + maxOffsetR, paint
                )
            }
        }

        paint.xfermode = xfermode
        // Each axis is scaled separately, so the aspect ratio is not kept: a 100x50 bitmap in a
        // 300x300 view gets factors 3 and 6. The drawable's bounds and the padding are ignored,
        // and a new scaled bitmap is created on every draw.
        val scaleWidth = width.toFloat() / bitmap.width
        val scaleHeight = height.toFloat() / bitmap.height

        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        canvas.drawBitmap(
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true),
            0f,
            0f, paint
        )
        // Restoring composites the masked layer onto the view canvas before the border is stroked
        // over it.
        canvas.restore()

        // A stroke is centred on its path, so each shape is inset by half the border: with
        // borderWidth 6 the rectangle edge sits at 3 px and the stroke covers 0 to 6 px, inside
        // the view.
        if (this.borderWidth > 0) {
            val paint2 = Paint()
            paint2.strokeWidth = borderWidth.toFloat()
            paint2.style = Paint.Style.STROKE
            paint2.color = borderColor
            paint2.isAntiAlias = true

            when (this.shapeType) {
                1 -> {
                    canvas.drawCircle(
                        viewWidth / 2.toFloat(), viewHeight / 2.toFloat(),
                        (viewWidth - borderWidth).toFloat() / 2, paint2
                    )
                }
                2 -> {
                    val i = borderWidth / 2
                    canvas.drawRoundRect(
                        RectF(
                            i.toFloat(), i.toFloat(), (width - i).toFloat(),
                            (height - i).toFloat()
                        ), radius.toFloat(), radius.toFloat(), paint2
                    )
                }
            }
        }

    }

    /**
     * viewWidth and viewHeight size the offscreen layer and the circle in onDraw.
     */
    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        viewWidth = w
        viewHeight = h
    }

    companion object {
        private val bitmapConfig = Bitmap.Config.ARGB_8888
    }
}
