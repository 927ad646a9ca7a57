/*
 * Animator update step that copies the animated fraction into the view's circle progress and
 * invalidates, so each frame redraws the partial circle.
 */
package app.scan.core.ui.widget.listener

import android.animation.ValueAnimator
import com.cf.scan.modules.talrotor.view.CircleTickView

/**
 * First stage of [CircleTickView]'s result animation: traces the circle (progressCircle 0..1)
 * and redraws.
 */
class ProgressListener(private val view: CircleTickView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.progressCircle = animation.animatedValue as Float
        view.invalidate()
    }
}
