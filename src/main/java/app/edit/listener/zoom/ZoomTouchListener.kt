/*
 * Adds pinch zoom, double-tap zoom and one-finger panning to the given view by keeping a scale and
 * a translation offset, updating them and then invalidating the view. Pinches go through
 * ScaleListener and double taps through DoubleTapListener. Animated changes run on a ValueAnimator
 * that is built once, and its ZoomAnimatorListener sets the shared scaling flag, which pauses
 * panning. Each scale change derives minTranslateX/Y as size minus size times scale, so clamping
 * keeps the translation between that bound and zero. When zoomEnabled is false, every event passes
 * straight to the view.
 */
package app.edit.listener.zoom

import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.core.view.GestureDetectorCompat
import com.cmcm.notemaster.R
import app.util2.AppLog
import kotlin.math.max
import kotlin.math.min

/**
 * 缩放/拖动逻辑
 */
class ZoomTouchListener(val view: View, attrs: AttributeSet?) :
    View.OnTouchListener,
    View.OnLayoutChangeListener {

    var viewWidth = 0f
    var viewHeight = 0f
    /**
     * Offset of the scaled content. After clamping at a scale above 1 it stays within
     * [minTranslateX, 0] and [minTranslateY, 0].
     */
    var translateX = 0f
    var translateY = 0f
    /**
     * Start point for drag deltas; -1 after UP or CANCEL means no drag is being tracked.
     */
    var lastTouchX = 0f
    var lastTouchY = 0f
    /**
     * Set during a pinch and while the scale animator runs; drag panning is skipped while it is
     * true.
     */
    var scaling = false
    lateinit var scaleDetector: ScaleGestureDetector
    lateinit var gestureDetector: GestureDetectorCompat

    /**
     * 缩放档位范围，初始，最小，最大
     */
    var initialScale = 1f
    var minScale = 0f
    var maxScale = 0f
    var scale = 1f

    /**
     * 缩放动画
     */
    var animationDuration = 0
    var scaleAnimator: ValueAnimator? = null
    /**
     * Pivot of the current zoom in view coordinates; the content point under it stays in place
     * while the scale changes.
     */
    var scaleCenterX = 0f
    var scaleCenterY = 0f

    /**
     * Recomputed only in onScale and animateScale, not when the layout changes.
     */
    var minTranslateX = 0f
    var minTranslateY = 0f

    var zoomEnabled = false
    var activePointerId = -1

    /**
     * Registering itself with setOnTouchListener replaces any touch listener already set on the
     * view.
     */
    init {
        view.addOnLayoutChangeListener(this)
        scaleDetector = ScaleGestureDetector(view.context, ScaleListener())
        gestureDetector = GestureDetectorCompat(view.context, DoubleTapListener())
        view.setOnTouchListener(this)

        if (attrs != null) {
            // The ZoomView styleable is read by index: 0 is the initial scale, 1 the maximum, 2
            // the minimum and 3 the duration, with the same fallbacks as the no-attribute branch.
            val attrArray = view.context.obtainStyledAttributes(attrs, R.styleable.ZoomView, 0, 0)
            minScale = attrArray.getFloat(2, 0.5f)
            maxScale = attrArray.getFloat(1, 2.0f)
            initialScale = attrArray.getFloat(0, 1.0f)
            scale = initialScale
            animationDuration =
                attrArray.getInteger(3, 300)
            attrArray.recycle()
        } else {
            maxScale = 2.0f
            minScale = 0.5f
            initialScale = 1.0f
            scale = 1.0f
            animationDuration = 300
        }
    }

    fun applyBounds() {
        val bounded = clampTranslation(translateX, translateY)
        translateX = bounded[0]
        translateY = bounded[1]
    }

    /**
     * Animates from startVal to endVal around scaleCenterX/Y, moving the translation so the pivot
     * stays fixed. Example: a view 1000 wide zooming from 1 to 2 with pivot 300 and translateX 0
     * gives minTranslateX -1000 and endTranX -300; content x 300 moves from 0 + 1*300 to -300 +
     * 2*300 = 300, so it does not shift.
     */
    fun animateScale(startVal: Float, endVal: Float) {
        var animator = scaleAnimator

        if (animator == null) {
            animator = ValueAnimator()
            scaleAnimator = animator

            animator.apply {
                interpolator = DecelerateInterpolator()
                addUpdateListener(ZoomAnimatorUpdateListener(this@ZoomTouchListener))
                addListener(ZoomAnimatorListener(this@ZoomTouchListener))
            }
        }

        // A request that arrives mid-animation is dropped rather than queued.
        if (animator.isRunning) return

        minTranslateX = viewWidth - viewWidth * endVal
        minTranslateY = viewHeight - viewHeight * endVal

        val startTranX = translateX
        val startTranY = translateY
        val scaleDelta = endVal - startVal
        var endTranX = startTranX - scaleDelta * scaleCenterX
        var endTranY = startTranY - scaleDelta * scaleCenterY
        AppLog.logger.log(
            "test-lg",
            "endTranX $endTranX,mTranX $translateX,endVal $endVal,startVal $startVal,mScaleCenterX $scaleCenterX"
        )
        // clampTranslation checks the current scale field, which still holds startVal at this
        // point.
        val bounded = clampTranslation(endTranX, endTranY)
        endTranX = bounded[0]
        endTranY = bounded[1]

        // The animator exposes each value by these names through getAnimatedValue.
        val scaleHolder = PropertyValuesHolder.ofFloat("scale", startVal, endVal)
        val transXHolder = PropertyValuesHolder.ofFloat("tranX", startTranX, endTranX)
        val transYHolder = PropertyValuesHolder.ofFloat("tranY", startTranY, endTranY)

        animator.setValues(scaleHolder, transXHolder, transYHolder)
        animator.duration = animationDuration.toLong()

        animator.start()
    }

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        viewWidth = v.width.toFloat()
        viewHeight = v.height.toFloat()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (!zoomEnabled) {
            return v.onTouchEvent(event)
        }
        // Both detectors are called before their results are combined, so each sees every event.
        // Inside a single || expression, the gesture detector would be skipped whenever the scale
        // detector returned true.
        val scaleDetected = scaleDetector.onTouchEvent(event)
        val gestureDetected = gestureDetector.onTouchEvent(event)
        val handled = scaleDetected || gestureDetected

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val pointerIndex = event.actionIndex
                val x = event.getX(pointerIndex)
                val y = event.getY(pointerIndex)

                lastTouchX = x
                lastTouchY = y

                activePointerId = event.getPointerId(0)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                val pointerIndex = event.actionIndex
                val pointerId = event.getPointerId(pointerIndex)

                if (pointerId == activePointerId) {
                    // When the active pointer lifts, tracking moves to another pointer (index 1 if
                    // index 0 lifted, otherwise index 0). Its position becomes the new start, so
                    // the content does not jump.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    lastTouchX = event.getX(newPointerIndex)
                    lastTouchY = event.getY(newPointerIndex)
                    activePointerId = event.getPointerId(newPointerIndex)
                }
            }
            MotionEvent.ACTION_MOVE -> {
                try {
                    // findPointerIndex returns -1 when the active id is not in the event, and getX
                    // then throws; the catch branch uses the first pointer instead.
                    val pointerIndex = event.findPointerIndex(activePointerId)
                    val x = event.getX(pointerIndex)
                    val y = event.getY(pointerIndex)

                    // Content pans only when zoomed beyond 1 and no pinch or animation is active.
                    // The position is still recorded on every move, so panning can resume without
                    // a jump.
                    if (!scaling && scale > 1) {
                        val dx = x - lastTouchX
                        val dy = y - lastTouchY
                        translateX += dx
                        translateY += dy
                        applyBounds()
                    }
                    v.invalidate()

                    lastTouchX = x
                    lastTouchY = y
                } catch (ex: Exception) {
                    val x = event.x
                    val y = event.y
                    // The -1 sentinel prevents a delta measured from a stale position.
                    if (!scaling && scale > 1 && lastTouchX != -1f) {
                        val dy = y - lastTouchY
                        translateX += x - lastTouchX
                        translateY += dy
                        applyBounds()
                    }
                    v.invalidate()

                    lastTouchX = x
                    lastTouchY = y
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                activePointerId = -1
                lastTouchX = -1f
                lastTouchY = -1f
            }
        }

        // The view's own handler is called first and on every event, so its default handling keeps
        // working while zoomed.
        return v.onTouchEvent(event) || handled
    }

    /**
     * Clamps each axis to [minTranslate, 0]. At scale 1 or below the input is returned unchanged.
     * With minTranslateX -1000, an input of 50 becomes 0, -1200 becomes -1000, and -400 is kept.
     */
    fun clampTranslation(tranX: Float, tranY: Float): FloatArray {
        if (scale <= 1) {
            return floatArrayOf(tranX, tranY)
        }

        var endTranX = when {
            tranX > 0 -> 0f
            tranX < minTranslateX -> minTranslateX
            else -> tranX
        }

        var endTranY = when {
            tranY > 0 -> 0f
            tranY < minTranslateY -> minTranslateY
            else -> tranY
        }

        return floatArrayOf(endTranX, endTranY)
    }

    inner class DoubleTapListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * From exactly initialScale it zooms to maxScale around the tap. From any other scale it
         * returns to initialScale around the pivot -translate/(scale - 1). Example: scale 2 with
         * translateX -300 gives pivot 300, and animateScale then ends at -300 - (1 - 2)*300 = 0
         * when initialScale is 1.
         */
        override fun onDoubleTap(e: MotionEvent): Boolean {
            val initVal = scale

            val startScale = scale
            val endScale: Float
            if (initVal == initialScale) {
                scaleCenterX = e.x
                scaleCenterY = e.y
                endScale = maxScale
            } else {
                // At a scale of exactly 1 the division would be by zero, so the tap position is
                // used instead.
                scaleCenterX = if (initVal == 1f) {
                    e.x
                } else {
                    -translateX / (initVal - 1)
                }

                scaleCenterY = if (scale == 1f) {
                    e.y
                } else {
                    -translateY / (scale - 1)
                }

                endScale = initialScale
            }

            animateScale(startScale, endScale)

            // SimpleOnGestureListener returns false here, so a double tap alone does not mark the
            // event handled.
            return super.onDoubleTap(e)
        }
    }

    inner class ScaleListener : ScaleGestureDetector.OnScaleGestureListener {

        /**
         * Multiplies the scale by the detector's factor, clamps it to [minScale, maxScale], and
         * shifts the translation by focus times (old scale minus new scale). Example: scale 1,
         * factor 1.5 and focusX 400 give a scale of 1.5 and translateX -200, so content x 400
         * stays at -200 + 1.5*400. The translation is not clamped here.
         */
        override fun onScale(scaleDetector: ScaleGestureDetector): Boolean {
            val initVal = scale

            scale *= scaleDetector.scaleFactor
            scale = max(minScale, min(scale, maxScale))

            minTranslateX = viewWidth - viewWidth * scale
            minTranslateY = viewHeight - viewHeight * scale

            scaleCenterX = scaleDetector.focusX
            scaleCenterY = scaleDetector.focusY

            val offsetX = scaleCenterX
            val scaleFactor = initVal - scale
            val offsetY = scaleCenterY

            translateX += offsetX * scaleFactor
            translateY += offsetY * scaleFactor

            scaling = true
            view.invalidate()
            return true
        }

        override fun onScaleBegin(scaleDetector: ScaleGestureDetector): Boolean {
            return true
        }

        /**
         * A pinch that ends below initialScale is animated back. Example: scale 0.5 with
         * translateX 100 gives pivot 200 and an end translation of 100 - 0.5*200 = 0 when
         * initialScale is 1.
         */
        override fun onScaleEnd(scaleDetector: ScaleGestureDetector) {
            val endVal = initialScale

            if (scale < endVal) {
                scaleCenterX = -translateX / (scale - 1)
                scaleCenterY = -translateY / (scale - 1)

                val startVal = scale

                animateScale(startVal, endVal)
            }

            scaling = false
        }
    }
}
