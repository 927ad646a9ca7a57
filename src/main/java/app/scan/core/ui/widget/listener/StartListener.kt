/*
 * Splits one animated fraction into tick progress and two sequential cross strokes. For example,
 * 0.25 gives cross strokes of 0.5 and 0, and 0.75 gives 1 and 0.5.
 */
package app.scan.core.ui.widget.listener

import android.animation.ValueAnimator
import com.cf.scan.modules.talrotor.view.CircleTickView

/**
 * Second stage of [CircleTickView]'s result animation, once the circle is closed: draws the tick
 * (success) or the two cross strokes one after the other (failure), then redraws.
 */
class StartListener(private val view: CircleTickView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        view.tickProgress = value
        // The first stroke takes the first half, the second stroke the second half.
        view.crossProgress1 = Math.min(1f, value * 2f)
        // The clamp keeps the second stroke at 0 until the fraction passes 0.5.
        view.crossProgress2 = Math.max(0f, value * 2f - 1f)
        view.invalidate()
    }
}
