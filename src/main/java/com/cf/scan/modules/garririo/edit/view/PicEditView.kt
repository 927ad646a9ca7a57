/*
 * Hosts a RectangleCutView inflated from a layout and adds operations on it: the scale at which
 * its bitmap fits for a rotation, cutting out the final image, and an animated quarter turn.
 * JudgeRorate compares the fit scales of the current and the next rotation to choose where the
 * animation starts.
 */
package com.cf.scan.modules.garririo.edit.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.RotateAnimation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import app.edit.listener.view.PicEditAnimListener
import app.garririo.cut.CutImageProcessor
import com.cf.scan.img.utils.ImageProcessUtils
import com.cmcm.notemaster.R

class PicEditView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    lateinit var clipCanvasView: RectangleCutView

    init {
        LayoutInflater.from(context).inflate(R.layout.img_edit_pic_edit_view, this, true)
        clipCanvasView = findViewById<RectangleCutView>(R.id.img_canvas_view)!!
    }

    fun computeScale(rotate: Int): Float {
        // Returns 0 when there is no bitmap.
        val bitmap = clipCanvasView.bitmap ?: return 0f

        val viewWidth: Float = clipCanvasView.width.toFloat()
        val viewHeight: Float = clipCanvasView.height.toFloat()
        val bitmapWidth = bitmap.width.toFloat()
        val bitmapHeight = bitmap.height.toFloat()

        // 判断旋转角度是否为90°或270°
        val isRotated = (rotate == 90 || rotate == 270)

        // 计算缩放比例
        var scaleX = if (isRotated) {
            viewHeight / bitmapWidth
        } else {
            viewWidth / bitmapWidth
        }
        val scaleY = if (isRotated) {
            viewWidth / bitmapHeight
        } else {
            viewHeight / bitmapHeight
        }

        // Takes the smaller axis scale so that the whole bitmap fits. A 1000x2000 view and a
        // 500x1000 bitmap give 2 at 0°, but at 90° the scales are 4 and 1, so the result is 1. Any
        // angle other than 90 or 270 keeps the axes unswapped.
        if (scaleX > scaleY) {
            scaleX = scaleY
        }
        return scaleX
    }

    /** The picture cut out at the frame of [clipCanvasView], turned by the frame's rotation. */
    fun getOutputImage(): Bitmap {
        // Requires a bitmap to be set on the cut view.
        val crop = CutImageProcessor.cropBitmap(clipCanvasView.bitmap!!, clipCanvasView.shape)
        return ImageProcessUtils.rotateBitmap(crop, clipCanvasView.shape.rotation)!!
    }

    companion object {
        /**
         * Turns the picture of [view] a quarter turn clockwise, animated from the old fit scale to
         * the new one (as the crop page's rotate button does); [PicEditAnimListener] applies the
         * turn to the shape.
         */
        @JvmStatic
        fun JudgeRorate(view: PicEditView) {
            val cutView = view.clipCanvasView
            val toScale = view.computeScale((cutView.shapeRotation + 90) % 360)
            // Stops before dividing by zero when there is no bitmap.
            if (toScale == 0f) return
            // This is the old fit divided by the new one, so with the numbers above, turning from
            // 0° to 90° gives 2.
            val scale = view.computeScale(cutView.shapeRotation) / toScale
            val set = AnimationSet(true)
            set.duration = 200L
            // Starts at the old size and -90° and ends at scale 1 and 0°, so the view appears to
            // turn out of its old state.
            set.addAnimation(ScaleAnimation(scale, 1f, scale, 1f, cutView.width / 2f, cutView.height / 2f))
            set.addAnimation(RotateAnimation(-90f, 0f, cutView.width / 2f, cutView.height / 2f))
            set.setAnimationListener(PicEditAnimListener(view, scale))
            cutView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
            cutView.startAnimation(set)
        }
    }
}
