/*
 * Reads three named float values from the animator, so it must define "scale", "tranX" and "tranY"
 * as floats or the casts fail. The owner's fields are set before invalidate, so the next draw uses
 * this frame.
 */
package app.edit.listener.zoom

import android.animation.ValueAnimator

/**
 * Applies each frame of ZoomTouchListener's scale animation ("scale", "tranX", "tranY") and redraws
 * the view.
 */
class ZoomAnimatorUpdateListener(val owner: ZoomTouchListener) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        owner.scale = animation.getAnimatedValue("scale") as Float
        owner.translateX = animation.getAnimatedValue("tranX") as Float
        owner.translateY = animation.getAnimatedValue("tranY") as Float
        owner.view.invalidate()
    }
}
