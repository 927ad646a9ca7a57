/*
 * Scrolls the page list vertically by a fixed step on every animator frame, ignoring the animated
 * value.
 */
package app.pdf.edit.listeners

import android.animation.ValueAnimator

class ScrollAnimatorListener(
    private val controller: PdfStickerController,
    private val scrollStep: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator?) {
        // With a step of -1, each frame moves the list 15 px up, so the speed follows the frame
        // rate.
        controller.binding.pageRecyclerView.scrollBy(0, scrollStep * 15)
    }
}
