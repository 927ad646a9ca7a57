/*
 * Sets the view to INVISIBLE from onAnimationEnd, which an Animator also calls when it is
 * cancelled, so the view hides either way.
 */
package app.scan.core.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Hides the view (INVISIBLE, so it keeps its size for the next show) when its hide animation
 * (of durationMs) ends.
 */
class HideViewListener(val durationMs: Long, val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.visibility = View.INVISIBLE
    }
}
