/*
 * Sets the owning ZoomTouchListener's scaling flag to true while its scale animator runs, and to
 * false when the animator ends or is cancelled.
 */
package app.edit.listener.zoom

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class ZoomAnimatorListener(val owner: ZoomTouchListener) :
    AnimatorListenerAdapter() {

    override fun onAnimationCancel(animation: Animator) {
        owner.scaling = false
    }

    override fun onAnimationEnd(animation: Animator) {
        owner.scaling = false
    }

    override fun onAnimationStart(animation: Animator) {
        owner.scaling = true
    }
}
