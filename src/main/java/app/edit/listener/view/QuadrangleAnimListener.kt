/*
 * Sets the cut view's isClipAnimating while the animation runs. On end the flag is cleared before
 * the callback runs, so the callback sees it as false.
 */
package app.edit.listener.view

import android.view.animation.Animation
import com.cf.scan.modules.garririo.edit.view.QuadrangleCutView

class QuadrangleAnimListener(
    private val view: QuadrangleCutView,
    private val callback: (Animation) -> Unit
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        view.isClipAnimating = true
    }

    override fun onAnimationEnd(animation: Animation) {
        view.isClipAnimating = false
        callback(animation)
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
