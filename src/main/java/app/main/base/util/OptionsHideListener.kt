/*
 * Sets the view GONE once the animation ends. Since a cancelled animator also reaches
 * onAnimationEnd, cancelling hides the list as well.
 */
package app.main.base.util

import android.animation.Animator
import android.view.View

/**
 * Hides the options list when its hide animation ends.
 */
class OptionsHideListener(private val view: View) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
