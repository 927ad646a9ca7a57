/*
 * Each frame scrolls by the previous value minus the current one. If the value goes from 10 to 25,
 * the list scrolls by -15; the way back scrolls the same total the other way. lastOffset should
 * hold the animator's start value, or the first frame jumps by the difference.
 */
package app.edit.listener

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

/**
 * Scrolls the list horizontally against the change of the animated Int since the last frame, so the
 * bounce peeks at the previous page and comes back; lastOffset keeps the previous value.
 */
class RecyclerScrollUpdater(
    private val recyclerView: RecyclerView,
    private val lastOffset: Ref.IntRef
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        recyclerView.scrollBy(lastOffset.element - value, 0)
        lastOffset.element = value
    }
}
