/*
 * On each frame it interpolates each matrix value linearly from start to end by the animated
 * fraction and applies the result to the view. Example: start 1, end 3, fraction 0.5 gives 2. end
 * and current must be at least as long as start.
 */
package app.edit.listener.zoom

import android.animation.ValueAnimator
import android.graphics.Matrix
import com.cf.scan.modules.garririo.edit.view.zoom.ZoomImageView

class ZoomMatrixUpdater(
    val view: ZoomImageView,
    val start: FloatArray,
    val end: FloatArray,
    val current: FloatArray,
    val matrix: Matrix
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        for (i in start.indices) {
            val d = end[i] - start[i]
            val f = animation.animatedFraction
            current[i] = start[i] + f * d
        }
        matrix.setValues(current)
        view.imageMatrix = matrix
    }

}
