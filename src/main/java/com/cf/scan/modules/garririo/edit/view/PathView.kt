/*
 * Draws a circular loupe: a disc filled with the picture through a BitmapShader at 1:1 scale, a
 * white ring, and a marker icon at its centre. applyBitmap must run first to set the shader and
 * the rotation. onFingerMove, the QuadrangleCutView.OnFingerMoveListener hook, then shows the view
 * on touch down and hides it on up or cancel. It also shifts the shader so the given point sits
 * under the disc centre.
 */
package com.cf.scan.modules.garririo.edit.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.edit.listener.matrix.ImageFitHelper
import com.cf.scan.modules.garririo.edit.dataex.CutPointEx
import com.cmcm.notemaster.R

class PathView(context: Context, attrs: AttributeSet?) : View(context, attrs), QuadrangleCutView.OnFingerMoveListener {
    private val density = context.resources.displayMetrics.density

    private val strokeColor = Color.parseColor("#ffffff")
    val centerBitmap = BitmapFactory.decodeResource(resources, R.drawable.img_point_position)

    private val radius = (60 * density).toInt()
    private val strokeWidth = (3 * density).toInt() // 线的宽度

    private val rotateMatrix = Matrix()
    private val inverseMatrix = Matrix()
    private val centerPoint = FloatArray(2)
    private val localMatrix = Matrix()
    private val fillPaint = Paint()

    private var shader: BitmapShader? = null

    private val strokePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.STROKE
        this.strokeWidth = this@PathView.strokeWidth.toFloat()
        color = strokeColor
        strokeCap = Paint.Cap.ROUND // 设置线的端点样式为圆角
    }

    init {
        fillPaint.isAntiAlias = true
    }

    fun applyBitmap(bitmap: Bitmap, rotateAngle: Int) {
        // An empty bitmap leaves the previous shader, or none, in place.
        if (bitmap.height <= 0 || bitmap.width <= 0) {
            return
        }
        rotateMatrix.setRotate(rotateAngle.toFloat(), bitmap.width / 2f, bitmap.height / 2f)
        inverseMatrix.setRotate(-rotateAngle.toFloat(), bitmap.width / 2f, bitmap.height / 2f)
        // The disc sits one radius plus a margin from the top-left corner, which is (180, 144) at
        // density 2. The point goes through the inverse rotation so it lands back there once
        // onDraw applies rotateMatrix.
        centerPoint[0] = radius + 30* density
        centerPoint[1] = radius + 12* density
        inverseMatrix.mapPoints(centerPoint)
        shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        fillPaint.shader = shader
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (shader == null) {
            return
        }

        // Rotates everything drawn below, including the shaded picture, by the picture's rotation.
        canvas.concat(rotateMatrix)

        canvas.drawCircle(centerPoint[0], centerPoint[1], radius.toFloat(), fillPaint)
        canvas.drawCircle(centerPoint[0], centerPoint[1], radius.toFloat(), strokePaint)

        canvas.drawBitmap(centerBitmap, centerPoint[0] - centerBitmap.width / 2f, centerPoint[1] - centerBitmap.height / 2f, null)

    }

    override fun onFingerMove(point: CutPointEx?, event: MotionEvent, vpController: ImageFitHelper) {
        if (point == null) {
            return
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN ->{
                this.visibility = VISIBLE
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                this.visibility = GONE
            }
        }

        // Translating by centre minus point puts the point at the disc centre. For example, point
        // (500, 300) with centre (180, 144) shifts the picture by (-320, -156).
        localMatrix.setTranslate(centerPoint[0] - point.x, centerPoint[1] - point.y)
        shader!!.setLocalMatrix(localMatrix)
        invalidate()
    }

}
