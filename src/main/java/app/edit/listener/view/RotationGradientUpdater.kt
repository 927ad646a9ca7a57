/*
 * On each frame it moves the view's gradient by translating its local matrix, in proportion to the
 * animated value, then redraws.
 */
package app.edit.listener.view

import android.animation.ValueAnimator
import com.cf.scan.modules.garririo.edit.view.RotationImageView

class RotationGradientUpdater(
    val view: RotationImageView,
    private val viewWidth: Float,
    private val viewHeight: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val fl = animation.animatedValue as Float
        val rx = 0 + (viewWidth - 0) * fl
        val ry = 0 + (viewHeight - 0) * fl
        // Example: at 0 the translation is (-width, height); at 1 it is (width, 0), a diagonal
        // sweep.
        view.matrix2.setTranslate(rx * 2 - viewWidth, viewHeight - ry)
        view.gradient.setLocalMatrix(view.matrix2)
        view.invalidate()
    }
}
