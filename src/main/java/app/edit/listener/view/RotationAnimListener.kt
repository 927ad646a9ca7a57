/*
 * Passes animation start and end on to the view's light-animation listener. On end it also clears
 * lightAnimating.
 */
package app.edit.listener.view

import android.animation.Animator
import com.cf.scan.modules.garririo.edit.view.RotationImageView

class RotationAnimListener(val view: RotationImageView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        view.listener?.onLightAnimationStart()
    }


    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        view.lightAnimating = false
        view.listener?.onLightAnimationEnd()
        // The listener is dropped after one end, so each animation needs its own listener set
        // again.
        view.listener = null
    }

    override fun onAnimationCancel(animation: Animator) {
    }
}
