/*
 * Shows the file-name label while an animation runs and hides it when the animation ends.
 */
package app.pdf.edit.listeners

import android.view.View
import android.view.animation.Animation

class PageIndexAnimationListener(private val controller: PdfStickerController) : Animation.AnimationListener {

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // INVISIBLE keeps the label's layout space, so the views around it do not shift when it
        // disappears.
        controller.binding.fileNameText.visibility = View.INVISIBLE
    }

    override fun onAnimationStart(animation: Animation?) {
        controller.binding.fileNameText.visibility = View.VISIBLE
    }
}
