/*
 * Animator listener that hides the activity's bottom root view when an animation starts and shows
 * it again when the animation ends. Repeat and cancel callbacks do nothing.
 */
package app.edit.listener

import android.animation.Animator
import android.view.View
import com.cf.scan.modules.garririo.edit.ImgProcessActivity

class BottomBarAnimator(val activity: ImgProcessActivity) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.binding.imgBottomRoot.visibility = View.VISIBLE
    }

    /**
     * Android calls onAnimationEnd after a cancel, so a canceled animation still makes the bar
     * visible again.
     */
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        activity.binding.imgBottomRoot.visibility = View.GONE
    }
}
