/*
 * Listener for the clip canvas rotation animation. On start it flags the canvas as rotating, sets
 * animScale to the given angle, advances the shape's rotation by 90 degrees and recomputes its
 * bounds before redrawing. On end it clears the layer type and the flag.
 */
package app.edit.listener.view

import android.view.View
import android.view.animation.Animation
import com.cf.scan.modules.garririo.edit.view.PicEditView

class PicEditAnimListener(val view: PicEditView, val angle: Float) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        view.clipCanvasView.setIsRotateAnimating(true)
        view.clipCanvasView.animScale = angle
        view.clipCanvasView.run {
            // The value wraps within 0..359, for example 270 becomes 0.
            this.shape.rotation = (this.shape.rotation + 90).rem(360)
            this.updateShapeBounds(this.width, this.height)
            this.invalidate()
        }
    }

    override fun onAnimationEnd(animation: Animation) {
        view.clipCanvasView.setLayerType(View.LAYER_TYPE_NONE, null)
        view.clipCanvasView.setIsRotateAnimating(false)
    }

    override fun onAnimationRepeat(animation: Animation) {
    }
}
