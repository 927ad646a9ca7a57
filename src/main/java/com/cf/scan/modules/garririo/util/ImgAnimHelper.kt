/*
 * Holds two helpers for the image crop screen: a scale that fits a cached bitmap inside a view,
 * and the animation that turns the crop quadrilateral into a framed rectangle. startClipAnim reads
 * the shape's four corners, works out a target rectangle with the clip rect's aspect ratio centred
 * in the view, and maps both point sets through the viewport matrix. It then drives the view with
 * a polygon-to-polygon matrix animation while four shade views shrink to frame the result. A
 * touch-blocking overlay stays visible until the matrix animation's listener runs the optional
 * callback and hides it.
 */
package com.cf.scan.modules.garririo.util

import android.graphics.Matrix
import android.graphics.RectF
import android.view.View
import android.view.animation.ScaleAnimation
import app.garririo.cut.BitmapCache
import app.edit.listener.view.QuadrangleAnimListener
import com.cf.scan.modules.garririo.edit.ui.ImgModeBaseFragment
import com.cf.scan.modules.garririo.edit.view.QuadrangleCutView
import com.cf.scan.modules.photograph.PictureBean

object ImgAnimHelper {
    /**
     * Returns the smaller ratio so the whole image fits; on a quarter turn the view sides swap
     * against the image sides. Example: view 1000x2000 and image 400x800 give 2.5 unrotated, while
     * at 90 they give min(2000/400, 1000/800) = 1.25. Returns 0 when no bitmap is cached under the
     * bean's name.
     */
    fun computeFitScale(bean: PictureBean, rotation: Int, view: QuadrangleCutView): Float {
        val bitmap = BitmapCache.getBitmap(bean.name)
        if (bitmap != null) {
            val viewW = view.width.toFloat()
            val viewH = view.height.toFloat()
            val imageW = bitmap.width.toFloat()
            val imageH = bitmap.height.toFloat()
            val quarterTurn = (rotation == 90 || rotation == 270)
            val widthRatio = if (!quarterTurn) viewW / imageW else viewH / imageW
            val heightRatio = if (!quarterTurn) viewH / imageH else viewW / imageH
            return widthRatio.coerceAtMost(heightRatio)
        }
        return 0f
    }
    fun startClipAnim(fragment: ImgModeBaseFragment, animEnd: (() -> Unit)?){
        val parentBinding = fragment.parentBinding

        // Returns before the overlay is shown when there is no page binding, so nothing is left
        // blocked.
        val commLayout = fragment.pageBinding?.imgEditComm ?: return
        parentBinding.flDisableClick.visibility = View.VISIBLE
        // Passing null still marks the overlay clickable, so it consumes taps without acting on
        // them.
        parentBinding.flDisableClick.setOnClickListener(null)

        commLayout.apply {
            val cutview = imgCanvasView
            val cutMatrix = Matrix()

            // Corners run left-top, right-top, right-bottom, left-bottom, the same order as endP,
            // so setPolyToPoly pairs each corner with its target.
            val srcPts = floatArrayOf(
                cutview.toViewX(cutview.shape.plt.x),
                cutview.toViewY(cutview.shape.plt.y),
                cutview.toViewX(cutview.shape.prt.x),
                cutview.toViewY(cutview.shape.prt.y),
                cutview.toViewX(cutview.shape.prb.x),
                cutview.toViewY(cutview.shape.prb.y),
                cutview.toViewX(cutview.shape.plb.x),
                cutview.toViewY(cutview.shape.plb.y)
            )

            val animClipRect = cutview.shape.animClipRect
            val isQuarterTurn = cutview.vpController.isQuarterTurn(cutview.shape.rotation)
            val animClipW: Float = animClipRect.right - animClipRect.left
            val animClipH: Float = animClipRect.bottom - animClipRect.top
            var leftX: Float
            var rightX: Float
            var topY: Float
            var bottomY: Float
            // Compares the clip's width and height against the view's padded area and fills along
            // the tighter side. Example: view 1000x2000, zero spacing, clip 500x250: 0.5 > 0.125,
            // so x spans 0..1000, halfHeight = 1000/500*250/2 = 250, and y spans 750..1250.
            if (animClipW / (cutview.width.toFloat() - cutview.leftrightSpace * 2.0f) > animClipH / (cutview.height - cutview.topbottomSpace * 2.0f)) {
                leftX = cutview.leftrightSpace / 2.0f
                rightX = cutview.width.toFloat() - cutview.leftrightSpace / 2.0f
                val centerY = cutview.height.toFloat() / 2.0f
                val halfHeight = (rightX - leftX) / animClipW * animClipH / 2.0f
                topY = centerY - halfHeight
                bottomY = centerY + halfHeight
            } else {
                topY = cutview.topbottomSpace / 2.0f
                bottomY = cutview.height.toFloat() - cutview.topbottomSpace / 2.0f
                val centerX = cutview.width.toFloat() / 2.0f
                val halfWidth = (bottomY - topY) / animClipH * animClipW / 2.0f
                rightX = centerX + halfWidth
                leftX = centerX - halfWidth
            }
            var endP = floatArrayOf(leftX, topY, rightX, topY, rightX, bottomY, leftX, bottomY)

            val endRect = RectF(leftX, topY, rightX, bottomY)
            // clipRect holds this same RectF object, so the later mapRect calls change it in place
            // and the shade animations read the final mapped bounds.
            cutview.clipRect = endRect

            // On a quarter turn the target is scaled about the view centre by the ratio of the
            // rotated fit scale to the unrotated one.
            if (isQuarterTurn) {
                val oriScale = cutview.vpController.computeScale(
                    cutview.width, cutview.height,
                    (rightX - leftX).toInt(), (bottomY - topY).toInt(),
                    0,
                    cutview.leftrightSpace, cutview.topbottomSpace
                )
                val tartScale = cutview.vpController.computeScale(
                    cutview.width, cutview.height,
                    (rightX - leftX).toInt(), (bottomY - topY).toInt(),
                    cutview.shape.rotation,
                    cutview.leftrightSpace, cutview.topbottomSpace
                )

                val matrix = Matrix()
                var heightScale = tartScale / oriScale
                matrix.postScale(
                    heightScale,
                    heightScale,
                    cutview.width.toFloat() / 2.0f,
                    cutview.height
                        .toFloat() / 2.0f
                )
                matrix.mapPoints(endP)
                matrix.mapRect(endRect)
            }

            // Source and target points both go through the viewport matrix, so they sit in the
            // same space before the transform is solved.
            cutview.vpController.matrix.mapPoints(srcPts)
            cutview.vpController.matrix.mapPoints(endP)
            cutview.vpController.matrix.mapRect(endRect)
            // Four point pairs give a full perspective mapping from the quadrilateral to the
            // rectangle.
            cutMatrix.setPolyToPoly(srcPts, 0, endP, 0, 4)



            val polyAnim: QuadrangleCutView.MatrixAnimation =
                QuadrangleCutView.MatrixAnimation(cutMatrix)
            polyAnim.setDuration(800)
            polyAnim.setFillAfter(true)

            // Quadrangle mode is switched off and the view redrawn before the animation starts.
            cutview.quadrangleMode = false

            cutview.invalidate()

            polyAnim.setAnimationListener(
                QuadrangleAnimListener(
                    cutview
                ) {
                    animEnd?.invoke()
                    parentBinding.flDisableClick.visibility = View.GONE
                })
            cutview.startAnimation(polyAnim)

            val clipRectF = cutview.clipRect
            if (clipRectF != null) {
                // Each shade scales along one axis about its outer edge: top and bottom end at
                // clipRect's top and the distance below its bottom, left and right at its left and
                // the distance past its right.
                val scaleAnimation4 = ScaleAnimation(
                    1.0f, 1.0f, 1.0f,
                    clipRectF.top / cutShadeTop.height.toFloat(),
                    cutview.width.toFloat() / 2.0f,
                    0.0f
                )

                val scaleAnimation2 = ScaleAnimation(
                    1.0f,
                    1.0f,
                    1.0f,
                    (cutview.height - clipRectF.bottom) / cutShadeBottom.height.toFloat(),
                    cutview.width.toFloat() / 2.0f,
                    cutShadeBottom.height.toFloat()
                )

                val scaleAnimation = ScaleAnimation(
                    1.0f,
                    clipRectF.left / cutShadeLeft.width.toFloat(), 1.0f, 1.0f,
                    0.0f,
                    cutview.height.toFloat() / 2.0f
                )

                val scaleAnimation3 = ScaleAnimation(
                    1.0f,
                    (cutview.width - clipRectF.right) / cutShadeRight.width.toFloat(), 1.0f, 1.0f,
                    cutShadeRight.width.toFloat(),
                    cutview.height.toFloat() / 2.0f
                )

                // fillAfter keeps the shades at their final size; at 600 ms they finish before the
                // 800 ms matrix animation.
                scaleAnimation4.setFillAfter(true)
                scaleAnimation4.setDuration(600)
                scaleAnimation2.setFillAfter(true)
                scaleAnimation2.setDuration(600)
                scaleAnimation.setFillAfter(true)
                scaleAnimation.setDuration(600)
                scaleAnimation3.setFillAfter(true)
                scaleAnimation3.setDuration(600)
                cutShadeLeft.startAnimation(scaleAnimation)
                cutShadeRight.startAnimation(scaleAnimation3)
                cutShadeTop.startAnimation(scaleAnimation4)
                cutShadeBottom.startAnimation(scaleAnimation2)
            }
        }
    }

}
