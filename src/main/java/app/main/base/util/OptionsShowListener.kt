/*
 * Makes the view VISIBLE when the animation starts, so it animates in shown. End, cancel and
 * repeat leave the visibility as it is.
 */
package app.main.base.util

import android.animation.Animator
import android.view.View

/**
 * Shows the options list when its show animation starts.
 */
class OptionsShowListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
