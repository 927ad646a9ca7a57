package app.edit.listener

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.Ref

/**
 * Scrolls the list horizontally by the change of the animated Int since the last frame; lastOffset
 * keeps the previous value.
 */
class RecyclerScrollUpdater(
    private val recyclerView: RecyclerView,
    private val lastOffset: Ref.IntRef
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Int
        recyclerView.scrollBy(value - lastOffset.element, 0)
        lastOffset.element = value
    }
}
