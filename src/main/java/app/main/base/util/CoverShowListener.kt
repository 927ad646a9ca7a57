/*
 * Makes the view VISIBLE as the animation starts, so the fade plays on a shown view. End, cancel
 * and repeat change nothing, and duration is only stored.
 */
package app.main.base.util

import android.animation.Animator
import android.view.View

/**
 * Shows the cover when its fade-in starts; [duration] is the animation length in ms.
 */
class CoverShowListener(val duration: Long, private val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
