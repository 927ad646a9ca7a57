/*
 * Makes the view VISIBLE in onAnimationStart, so it can be seen from the first animated frame.
 */
package app.scan.core.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Makes the view visible when its show animation (of durationMs) starts.
 */
class ShowViewListener(val durationMs: Long, val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        view.visibility = View.VISIBLE
    }
}
