/*
 * Sets the view GONE when the animation ends, so it no longer takes layout space. A cancelled
 * Android animator also calls onAnimationEnd, so cancelling hides the view too. duration is only
 * stored.
 */
package app.main.base.util

import android.animation.Animator
import android.view.View

/**
 * Hides the cover when its fade-out ends; [duration] is the animation length in ms.
 */
class CoverHideListener(val duration: Long, private val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
