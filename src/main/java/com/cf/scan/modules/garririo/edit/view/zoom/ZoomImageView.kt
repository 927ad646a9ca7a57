/*
 * Shows an image through one working matrix that supports fitting, rotation, pinch and double-tap
 * zoom, and panning. fitToView rebuilds zoomMatrix to fit and centre the drawable at the current
 * rotation and derives initScale, midScale and maxScale from it. It runs on drawable, layout and
 * rotation changes. Touches go to a ScaleGestureDetector and a GestureDetector whose listeners are
 * given this view. Each change posts to zoomMatrix, assigns it to imageMatrix and ends with
 * centerImage to pin or centre the image.
 */
package com.cf.scan.modules.garririo.edit.view.zoom

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.OverScroller

import androidx.appcompat.widget.AppCompatImageView

import app.edit.listener.zoom.ZoomScaleListener
import app.edit.listener.zoom.ZoomMatrixAnimListener
import app.edit.listener.zoom.ZoomMatrixUpdater
import app.edit.listener.zoom.ZoomGestureListener

open class ZoomImageView : AppCompatImageView, View.OnLayoutChangeListener {
    companion object {
        @JvmStatic
        fun scrollerOf(imageView: ZoomImageView): OverScroller {
            return imageView.scroller
        }

        @JvmStatic
        fun doubleTapZoom(imageView: ZoomImageView, x: Float, y: Float) {
            val animator = imageView.scaleAnimator
            if (animator == null || !animator.isRunning) {
                val doubleDrawScale: Float = imageView.doubleDrawScale
                imageView.animateScale(doubleDrawScale, x, y)
            }
        }

        // Moves the image only along axes where it is larger than the view
        @JvmStatic
        fun translateBy(imageView: ZoomImageView, dx: Float, dy: Float): Boolean {
            if (imageView.drawable == null) {
                return false
            }
            val matrixRectF = imageView.matrixRectF
            var dx2 = dx
            var dy2 = dy
            if (matrixRectF.width() <= imageView.width) {
                dx2 = 0f
            }
            if (matrixRectF.height() <= imageView.height) {
                dy2 = 0f
            }
            // Returns false when neither axis can move, for example an 800 px wide image in a 1080
            // px view ignores dx.
            if (dx2 == 0f && dy2 == 0f) {
                return false
            }
            // Stops the parent from intercepting the drag once the image pans; centerImage then
            // pulls back any edge dragged past the view border.
            imageView.parent.requestDisallowInterceptTouchEvent(true)
            imageView.zoomMatrix.postTranslate(dx2, dy2)
            imageView.imageMatrix = imageView.zoomMatrix
            imageView.centerImage()
            return true
        }

    }

    /**
     * Fitted scale set by fitToView; midScale is twice this value and maxScale four times.
     */
    var initScale = 1.0f
    var midScale = 0f
        private set
    var maxScale = 0f
        private set
    private var rotationDegrees = 0f
    var imageRotation: Float
        get() = rotationDegrees
        set(value) {
            // Kotlin's % keeps the sign, so -90 stays -90; isQuarterTurned compares absolute
            // values to catch both directions.
            rotationDegrees = value % 360
            fitToView(false)
        }

    private var zoomingIn = false
    private var scaleDetector: ScaleGestureDetector? = null
    private var gestureDetector: GestureDetector? = null
    var clickListener: View.OnClickListener? = null
    var scaleAnimator: ValueAnimator? = null
    var rotationAnimator: ValueAnimator? = null
    private val scroller: OverScroller by lazy { OverScroller(context) }
    /**
     * Changes take effect only when this matrix is assigned to imageMatrix.
     */
    val zoomMatrix = Matrix()

    var offsetX = 0
    var offsetY = 0
    var scaling = false
        private set
    var isMatrixAnimating = false
    var enableScale = true

    // Target scale for a double tap: steps init -> mid -> max and back
    private val doubleDrawScale: Float
        get() {
            var scale: Float = this.scale
            if (Math.abs(initScale - scale) < 0.05f) {
                scale = initScale
            }
            if (Math.abs(midScale - scale) < 0.05f) {
                scale = midScale
            }
            if (Math.abs(maxScale - scale) < 0.05f) {
                scale = maxScale
            }
            // Snapping within 0.05 absorbs float drift. With init 1, mid 2 and max 4, taps go 1,
            // 2, 4, 2, 1: away from mid it returns mid and records whether it came from below, and
            // at mid it goes on to max after zooming in or back to init after zooming out. Reading
            // it changes zoomingIn.
            return if (scale != midScale) {
                zoomingIn = scale < midScale
                midScale
            } else if (zoomingIn) {
                maxScale
            } else {
                initScale
            }
        }

    /**
     * Swapped at 90 or 270 degrees so fitting uses the rotated footprint; other angles use the
     * unrotated size.
     */
    private val drawableHeight: Int
        get() = (if (isQuarterTurned()) drawable?.intrinsicWidth else drawable?.intrinsicHeight) ?: 0

    private val drawableWidth: Int
        get() = (if (isQuarterTurned()) drawable?.intrinsicHeight else drawable?.intrinsicWidth) ?: 0

    private val imageViewHeight: Int
        get() = height - paddingTop - paddingBottom

    private val imageViewWidth: Int
        get() = width - paddingLeft - paddingRight

    /**
     * Fitted image bounds in view coordinates, set by fitToView; zooming and panning do not update
     * them.
     */
    var rect = RectF()

    /**
     * Works on each axis using the mapped bounds and the full view size, padding included. An
     * image larger than the view with a gap at one edge is shifted to close that gap, and a
     * smaller one is centred: for view 1000 and image 600 at left 100, deltaX = 500 - (300 + 100)
     * = 100.
     */
    fun centerImage() {
        val matrixRectF = this.matrixRectF
        val width = width
        val height = height
        val width2: Float = matrixRectF.width()
        val height2: Float = matrixRectF.height()
        val left: Float = matrixRectF.left
        val right: Float = matrixRectF.right
        val top: Float = matrixRectF.top
        val bottom: Float = matrixRectF.bottom
        var deltaX = 0f
        var deltaY = 0f
        if (left > 0f) {
            if (width2 > width) {
                deltaX = -matrixRectF.left
            } else {
                deltaX = 1.0f * width / 2 - (1.0f * width2 / 2 + left)
            }
        } else if (right < width) {
            if (width2 > width) {
                deltaX = width - right
            } else {
                deltaX = 1.0f * width / 2 - (1.0f * width2 / 2 + left)
            }
        }
        if (top > 0f) {
            if (height2 > height) {
                deltaY = -matrixRectF.top
            } else {
                deltaY = 1.0f * height / 2 - (1.0f * height2 / 2 + top)
            }
        } else if (bottom < height) {
            if (height2 > height) {
                deltaY = height - bottom
            } else {
                deltaY = 1.0f * height / 2 - (1.0f * height2 / 2 + top)
            }
        }
        this.zoomMatrix.postTranslate(deltaX, deltaY)
        imageMatrix = this.zoomMatrix
    }

    val matrixRectF: RectF
        get() {
        val rectF = RectF()
        val drawable = drawable
        if (drawable != null) {
            rectF[0f, 0f, drawable.minimumWidth.toFloat()] = drawable.minimumHeight.toFloat()
            imageMatrix.mapRect(rectF)
        }
        return rectF
    }

    // Scale factor of the matrix, independent of its rotation
    val scale: Float
        get() {
        // For a uniformly scaled, rotated matrix, index 0 is s·cosθ and index 3 is s·sinθ, so the
        // root of the sum of their squares is s: scale 2 turned 90° gives 0 and 2, hence 2.
        val fArr = FloatArray(9)
        zoomMatrix.getValues(fArr)
        val fValue = fArr[0]
        val ff = fArr[3]
        return Math.sqrt(fValue * fValue + ff * ff.toDouble())
            .toFloat()
    }

    constructor(context: Context) : super(context) {
        initGestures()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    ) {
        initGestures()
    }

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Refits only when the bounds really change, so a layout with the same frame keeps the
        // current zoom.
        if (left != oldLeft || top != oldTop || right != oldRight || bottom != oldBottom) {
            fitToView(false)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!this.enableScale) {
            return super.onTouchEvent(event)
        }
        // 5 and 6 are the masked pointer-down and pointer-up actions, which bracket a multi-finger
        // gesture.
        when (event.action and 255) {
            5 -> {
                this.scaling = true
            }
            6 -> {
                this.scaling = false
            }
        }
        this.parent.requestDisallowInterceptTouchEvent(this.scale > initScale || this.scaling)
        // The non-short-circuit or ensures both detectors see every event.
        return scaleDetector!!.onTouchEvent(event) or gestureDetector!!.onTouchEvent(event)
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        fitToView(false)
    }

    override fun setOnClickListener(l: View.OnClickListener?) {
        // Kept only in this field and not passed to View, so ordinary click dispatch never calls
        // it.
        clickListener = l
    }

    private fun initGestures() {
        scaleType = ImageView.ScaleType.MATRIX
        addOnLayoutChangeListener(this)
        scaleDetector = ScaleGestureDetector(context, ZoomScaleListener(this))
        gestureDetector = GestureDetector(context, ZoomGestureListener(this))
    }

    private fun isQuarterTurned(): Boolean {
        return Math.abs(imageRotation) == 90f || Math.abs(imageRotation) == 270f
    }

    fun animateScale(newScale: Float, x: Float, y: Float) {
        val animator = this.scaleAnimator
        if (animator == null || !animator.isRunning) {
            this.scaleAnimator =
                ObjectAnimator.ofFloat(this.scale, newScale)
                    .also { a ->
                        a.duration = 300
                        a.interpolator = AccelerateInterpolator()
                        a.addUpdateListener(object : ValueAnimator.AnimatorUpdateListener {
                            override fun onAnimationUpdate(animation: ValueAnimator) {
                                // Scales by the ratio of the animated value to the current scale,
                                // so each frame lands on the animated value: at scale 2 and value
                                // 2.5 the factor is 1.25, about (x, y).
                                val factor: Float = animation.animatedValue as Float / this@ZoomImageView.scale
                                zoomMatrix.postScale(factor, factor, x, y)
                                imageMatrix = this@ZoomImageView.zoomMatrix
                                centerImage()
                            }
                        })
                        a.start()
                    }
        }
    }


    open fun fitToView(keepMatrix: Boolean) {
        // While a matrix animation runs, refits are skipped, including those from rotation
        // changes.
        if (this.isMatrixAnimating) {
            return
        }
        val drawable =
            drawable ?: return

        val imageViewWidth: Float = this.imageViewWidth.toFloat()
        val imageViewHeight: Float = this.imageViewHeight.toFloat()

        this.zoomMatrix.reset()
        // Fits the rotated size inside the padded area: a 4000x3000 drawable turned 90° in a
        // 1000x2000 view uses 3000x4000, so scale = min(1/3, 1/2) = 1/3, with mid 2/3 and max 4/3.
        val scale = Math.min(
            imageViewWidth / drawableWidth,
            imageViewHeight / drawableHeight
        )
        this.initScale = scale
        this.midScale = 2.0f * scale
        this.maxScale = scale * 4.0f
        zoomMatrix.postScale(initScale, initScale)
        // Centring uses the unrotated size and the rotation pivots on the view centre, so the
        // image stays centred after turning.
        zoomMatrix.postTranslate(
            (imageViewWidth - drawable.intrinsicWidth * initScale) / 2,
            (imageViewHeight - drawable.intrinsicHeight * initScale) / 2
        )
        zoomMatrix.postRotate(imageRotation, imageViewWidth / 2, imageViewHeight / 2)
        if (keepMatrix) {
            // Animate from the current image matrix to the fitted one
            val imageMatrixValues = FloatArray(9)
            // imageMatrix is not assigned here; only the start and target values, with scratch
            // storage, go to ZoomMatrixUpdater.
            imageMatrix.getValues(imageMatrixValues)
            val targetMatrixValues = FloatArray(9)
            zoomMatrix.getValues(targetMatrixValues)
            val animatedMatrixValues = FloatArray(9)
            val animatedMatrix = Matrix()
            val animator =
                ValueAnimator.ofFloat(0.0f, 1.0f)
                    .setDuration(200)
            animator.addUpdateListener(
                ZoomMatrixUpdater(
                    this, imageMatrixValues,
                    targetMatrixValues, animatedMatrixValues, animatedMatrix
                )
            )
            animator.addListener(ZoomMatrixAnimListener(this))
            animator.start()
        } else {
            imageMatrix = this.zoomMatrix
        }
        // In the 1/3 example, left = (1000 - 1000) / 2 = 0 and right = 2999/3 ≈ 999.7; the -1 puts
        // right and bottom at the last pixel instead of one past it.
        rect.top = (imageViewHeight - drawableHeight * initScale) / 2
        rect.bottom = rect.top + (drawableHeight - 1) * initScale
        rect.left = (imageViewWidth - drawableWidth * initScale) / 2
        rect.right = rect.left + (drawableWidth - 1) * initScale
    }


    fun addImageRotation(deltaAngle: Int, keep: Boolean = false) {
        // Bypasses the imageRotation setter, which always refits without animation, so keep can
        // request the animated refit.
        rotationDegrees = (rotationDegrees + deltaAngle) % 360
        fitToView(keep)
    }

    /** Back to the fitted scale: animated about the centre, or at once. */
    fun resetScale(animate: Boolean) {
        if (animate) {
            // The animated path rescales the current matrix about the centre, while the immediate
            // path rebuilds the whole fitted matrix.
            animateScale(initScale, width / 2f, height / 2f)
        } else {
            fitToView(false)
        }
    }
}
