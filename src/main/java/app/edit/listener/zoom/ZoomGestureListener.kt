/*
 * Turns gestures into moves on the zoom image view. A fling starts the view's scroller at the
 * touch point, and a 500 ms animator then acts as a frame clock: on each frame it reads the
 * scroller's position and translates the image by the change. A scroll translates by the gesture
 * distance right away. A double tap zooms, and a confirmed single tap calls the click listener.
 * offsetX/offsetY hold the last position the scroller reached, and the fling frames use them to
 * work out each delta.
 */
package app.edit.listener.zoom

import android.animation.ValueAnimator
import android.view.GestureDetector
import android.view.MotionEvent
import com.cf.scan.modules.garririo.edit.view.zoom.ZoomImageView
import kotlin.math.roundToInt

class ZoomGestureListener(val view: ZoomImageView) : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        // The offsets start at the fling's end point, which is also where the scroller starts.
        view.offsetX = e2.x.toInt()
        view.offsetY = e2.y.toInt()
        val r = view.matrixRectF
        val startX = view.offsetX
        val startY = view.offsetY
        val velX = velocityX.roundToInt()
        val velY = velocityY.roundToInt()
        val maxX = r.width().roundToInt()
        val maxY = r.height().roundToInt()
        // Scroller bounds run from 0 to the image rect's width and height.
        if (startX != maxX || startY != maxY) {
            ZoomImageView.scrollerOf(view)
                .fling(
                    startX, startY, velX, velY, 0, maxX,
                    0, maxY, maxX, maxY
                )
        }
        // Any running animator is ended first, so only one animator drives the scroller.
        if (view.rotationAnimator != null && view.rotationAnimator!!.isStarted) {
            view.rotationAnimator?.end()
        }

        view.rotationAnimator = ValueAnimator.ofFloat(0f, 1f).also { anim ->
            anim.duration = 500
            anim.addUpdateListener {
                if (ZoomImageView.scrollerOf(view).computeScrollOffset()) {
                    val cx = ZoomImageView.scrollerOf(view).currX
                    // Example: currX 140 with offsetX 100 gives dx 40, and offsetX becomes 140.
                    val dx = cx - view.offsetX
                    view.offsetX = cx

                    val cy = ZoomImageView.scrollerOf(view).currY
                    val dy = cy - view.offsetY
                    view.offsetY = cy

                    // A frame where neither axis moved is skipped; the offsets were
                    // already updated.
                    if (dx == 0 && dy == 0) return@addUpdateListener
                    ZoomImageView.translateBy(
                        view,
                        dx.toFloat(),
                        dy.toFloat()
                    )

                }
            }
        }

        view.rotationAnimator?.start()

        // The base class returns false here.
        return super.onFling(e1, e2, velocityX, velocityY)
    }


    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent,
        distanceX: Float,
        distanceY: Float
    ): Boolean {
        // GestureDetector reports distance as previous minus current, so it is negated to follow
        // the finger.
        val dx = -distanceX
        val dy = -distanceY
        return ZoomImageView.translateBy(
            view,
            dx,
            dy
        )
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        ZoomImageView.doubleTapZoom(view, e.x, e.y)
        // Returning true marks the tap as handled.
        return true
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        view.clickListener?.onClick(view)
        return true
    }
}
