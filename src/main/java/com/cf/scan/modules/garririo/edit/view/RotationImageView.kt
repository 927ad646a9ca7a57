/*
 * Adds an animated light sweep over the fitted image of the zoomable view. Each time the image is
 * fitted, fitToView builds a diagonal gradient the size of rect, sets it on the paint with LIGHTEN
 * blending, and prepares a new 800 ms animator with RotationGradientUpdater and
 * RotationAnimListener attached. onDraw paints that gradient as a rounded rectangle over rect only
 * while lightAnimating is true. This class never starts the animator itself.
 */
package com.cf.scan.modules.garririo.edit.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet

import com.cf.scan.modules.garririo.edit.view.zoom.ZoomImageView
import com.cmcm.notemaster.R

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable

import app.edit.listener.view.RotationGradientUpdater
import app.edit.listener.view.RotationAnimListener

class RotationImageView : ZoomImageView {
    interface LightAnimationListener {
        fun onLightAnimationStart()
        fun onLightAnimationEnd()
    }

    var matrix2 = Matrix()
    private val paint: Paint = Paint()
    lateinit var gradient: LinearGradient
    var lightAnimator: ValueAnimator? = null

    /**
     * Gates the overlay in onDraw; this class only reads it.
     */
    var lightAnimating = false
    var listener: LightAnimationListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (this.lightAnimating) {
            canvas.drawRoundRect(rect, 12f, 12f, this.paint)
        }
    }

    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        // Refits after the base call so the gradient and animator match the new bitmap's bounds.
        fitToView(false)
    }


    override fun fitToView(keepMatrix: Boolean) {
        super.fitToView(keepMatrix)
        val drawable = drawable
        if (drawable != null) {
            // Only decorate once the drawable actually holds image data
            if (drawable is GlideBitmapDrawable) {
                if (drawable.bitmap == null) {
                    return
                }
            } else if (drawable !is BitmapDrawable || drawable.bitmap == null) {
                return
            }
            val y = rect.height()
            val x = rect.width()
            // Runs from (0, height) to (width, 0) of a box the size of rect. It stays transparent
            // up to 60%, peaks at the halo colour at 90% and fades out by the end, and CLAMP keeps
            // it transparent beyond.
            gradient = LinearGradient(
                0f,
                y.toFloat(),
                x.toFloat(),
                0f,
                intArrayOf(
                    context.resources.getColor(R.color.transparent),
                    context.resources.getColor(R.color.transparent),
                    context.resources.getColor(R.color.halo_effect),
                    context.resources.getColor(R.color.transparent)
                ),
                floatArrayOf(
                    0.0f,
                    0.6f,
                    0.9f,
                    1f
                ),
                Shader.TileMode.CLAMP
            ).also {
                paint.shader = it
            }
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.LIGHTEN)
            val width = rect.width()
            val height = rect.height()
            // Each fit replaces the previous animator without cancelling it.
            lightAnimator = (ValueAnimator.ofFloat(0f, 1f) as ValueAnimator).also {
                it.duration = 800
                it.addUpdateListener(RotationGradientUpdater(this, width, height))
                it.addListener(RotationAnimListener(this))

            }
        }

    }

}
