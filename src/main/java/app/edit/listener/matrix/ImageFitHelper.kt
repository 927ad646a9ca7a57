/*
 * Fits an image into a w by h area, less the given margins, keeping its aspect ratio; for 90 or
 * 270 degree rotations the image's width and height are swapped for the fit. fitToView stores the
 * fitted rectangle, the scale and two rotation matrices about the area's centre. toViewX/Y,
 * fromViewX/Y and contains read that stored state, so fitToView must run first: scale starts at 0,
 * and fromView would divide by it. computeScale repeats the same scale math but stores nothing.
 */
package app.edit.listener.matrix

import android.graphics.Matrix
import android.graphics.RectF

class ImageFitHelper {
    /**
     * Unrotated bounds of the fitted image in view coordinates, centred on (w/2, h/2).
     */
    val rect = RectF()
    var scale = 0F

    val inverseMatrix = Matrix()
    val matrix = Matrix()

    /**
     * Here viewWidth and viewHeight are the image size, and w and h minus the margins give the
     * space available. This is the same math as fitToView.
     */
    fun computeScale(
        w: Int, h: Int,
        viewWidth: Int, viewHeight: Int,
        rotation: Int,
        _aspectRatioW: Float,
        _aspectRatioH: Float,
    ): Float {
        val aspectRatioW = w - _aspectRatioW
        val aspectRatioH = h - _aspectRatioH

        val intrinsicWidth = viewWidth.toFloat()
        val intrinsicHeight = viewHeight.toFloat()

        val rotate = isQuarterTurn(rotation)

        val scaleX = if (!rotate) {
            aspectRatioW / intrinsicWidth
        } else {
            aspectRatioH / intrinsicWidth
        }
        val scaleY = if (!rotate) {
            aspectRatioH / intrinsicHeight
        } else {
            aspectRatioW / intrinsicHeight
        }
        // The smaller ratio is used so both sides fit.
        val scale = if (scaleX > scaleY) scaleY else scaleX
        return scale
    }


    /**
     * Example: w=1080, h=1920, margins 0 and 200, image 3000x4000, rotation 0. The area is
     * 1080x1720, scaleX=0.36, scaleY=0.43, so scale=0.36 and the image becomes 1080x1440.
     */
    fun fitToView(
        w: Int, h: Int,
        imageWidth: Int, imageHeight: Int,
        rotationDegrees: Int,
        _aspectRatioW: Float,
        _aspectRatioH: Float
    ) {
        //计算目标预览图大小
        val rotation = rotationDegrees

        val viewWidth = w - _aspectRatioW
        val viewHeight = h - _aspectRatioH

        val intrinsicWidth = imageWidth.toFloat()
        val intrinsicHeight = imageHeight.toFloat()

        val rotate = isQuarterTurn(rotation)

        val scaleX = if (!rotate) {
            viewWidth / intrinsicWidth
        } else {
            viewHeight / intrinsicWidth
        }
        val scaleY = if (!rotate) {
            viewHeight / intrinsicHeight
        } else {
            viewWidth / intrinsicHeight
        }
        val scale = if (scaleX > scaleY) scaleY else scaleX

        val orientedHeight = intrinsicHeight * scale
        val orientedWidth = intrinsicWidth * scale

        // The margin is added back so the rectangle centres on h/2, the same pivot the matrices
        // use. Example: (1720-1440+200)/2 = 240, giving bottom 1680.
        rect.top = (viewHeight - orientedHeight + _aspectRatioH) / 2
        rect.bottom = orientedHeight * 1 + rect.top

        rect.left = (viewWidth - orientedWidth + _aspectRatioW) / 2
        rect.right = orientedWidth * 1 + rect.left

        this.scale = scale

        // Both matrices rotate about the area's centre, one by the rotation and one undoing it.
        inverseMatrix.reset()
        inverseMatrix.postRotate(-rotation.toFloat(), w / 2f, h / 2f)
        matrix.reset()
        matrix.postRotate(rotation.toFloat(), w / 2f, h / 2f)
    }

    //图片坐标转屏幕坐标
    fun toViewX(x: Float): Float {
        return rect.left + x * scale
    }

    fun toViewY(y: Float): Float {
        return rect.top + y * scale
    }

    //屏幕坐标转图片坐标
    fun fromViewX(x: Float): Float {
        return (x - rect.left) / scale
    }

    fun fromViewY(y: Float): Float {
        return (y - rect.top) / scale
    }

    /**
     * Strict comparisons, so points exactly on the edge count as outside.
     */
    fun contains(x: Float, y: Float): Boolean {
        return x > rect.left && x < rect.right && y > rect.top && y < rect.bottom
    }

    /**
     * Only exact values count; -90 or 450 are treated as no quarter turn.
     */
    fun isQuarterTurn(rotationDegrees: Int): Boolean {
        return rotationDegrees == 90 || rotationDegrees == 270
    }


}
