/*
 * Holds the view's isMatrixAnimating flag true between start and end. After a cancel, Android
 * still calls onAnimationEnd, which clears the flag.
 */
package app.edit.listener.zoom

import android.animation.Animator
import com.cf.scan.modules.garririo.edit.view.zoom.ZoomImageView

class ZoomMatrixAnimListener(private val view: ZoomImageView) : Animator.AnimatorListener {

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        view.isMatrixAnimating = false
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        view.isMatrixAnimating = true
    }
}
