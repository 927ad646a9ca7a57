/*
 * When the rotate animation starts, marks the cut view as animating, sets its animScale and
 * advances its shape rotation. It then recomputes the bounds, re-applies the bitmap at the new
 * angle and redraws. When the animation ends, it clears the layer type and the animating flag, and
 * copies the view's shapeRotation into the bean.
 */
package app.garririo.cut

import android.view.View
import android.view.animation.Animation
import com.cf.scan.modules.garririo.edit.view.QuadrangleCutView
import com.cf.scan.modules.photograph.PictureBean

class CutRotateAnimationListener(
    val mCutView: QuadrangleCutView,
    val mAnimScale: Float,
    val mRotateDegrees: Int,
    val bean: PictureBean
) :
    Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation) {
        mCutView.setLayerType(View.LAYER_TYPE_NONE, null)
        mCutView.setIsRotateAnimating(false)
        //保存旋转角度
        bean.cutShape.rotation = mCutView.shapeRotation
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation) {
        mCutView.setIsRotateAnimating(true)
        mCutView.animScale = mAnimScale
        // The rotation wraps modulo 360, so 270 plus 90 becomes 0.
        mCutView.shape.rotation = (mCutView.shape.rotation + mRotateDegrees) % 360
        mCutView.updateShapeBounds(mCutView.width, mCutView.height)
        val bitmap = mCutView.bitmap
        if (bitmap != null) {
            mCutView.pathView?.applyBitmap(bitmap, mCutView.shape.rotation)
        }

        mCutView.invalidate()
    }
}
