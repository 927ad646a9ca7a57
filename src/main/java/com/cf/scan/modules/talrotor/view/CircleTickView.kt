/*
 * Draws one of three graphics with a single rounded-stroke Paint. For Loading it draws a spinning
 * arc whose length grows and shrinks. For LoadSuccess it traces a circle and then a tick. For any
 * other status, including the initial null, it traces a circle and then a two-stroke cross. onDraw
 * draws each path up to the 0-to-1 fraction held in the progress fields. startAnimation clears
 * those fields and paths, switches to LoadSuccess, and plays the shared animator followed by a
 * second one.
 */
package com.cf.scan.modules.talrotor.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import androidx.core.content.ContextCompat

import com.cmcm.notemaster.R


import app.scan.core.ui.widget.listener.ProgressListener
import app.scan.core.ui.widget.listener.StartListener

class CircleTickView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var status: StatusEnum? = null
    var rotateAngle: Int = 0
    var progressCircle: Float = 0f
    var tickProgress: Float = 0.toFloat()
    var crossProgress1: Float = 0.toFloat()
    var crossProgress2: Float = 0.toFloat()
    var sweepStart = -90
    var startAngle = -90
    var sweepAngle = 120
    val primaryColor: Int
    val successColor: Int
    val failureColor: Int
    val strokeWidth: Float
    val radius: Float

    val paint = Paint()
    val circlePath = Path()
    val pathMeasure = PathMeasure()
    val segmentPath = Path()
    val successTickPath = Path()
    val crossPath2 = Path()
    val crossPath1 = Path()
    /**
     * Created once and given its ProgressListener in init, so every startAnimation call reuses the
     * same animator and listener.
     */
    val animator= ValueAnimator.ofFloat(0f, 1f)
    private fun setStatus(status: StatusEnum) {
        this.status = status
    }

    fun startAnimation() {
        tickProgress = 0f
        progressCircle = 0f
        crossProgress2 = 0f
        crossProgress1 = 0f
        circlePath.reset()
        segmentPath.reset()
        crossPath2.reset()
        crossPath1.reset()
        successTickPath.reset()
        setStatus(StatusEnum.LoadSuccess)
        val statusAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener(StartListener(this@CircleTickView))
        }

        val animatorSet = AnimatorSet()
        // The shared animator plays first and statusAnimator starts when it ends. The set duration
        // applies to each child, so the sequence lasts about 800 ms.
        animatorSet.play(statusAnimator).after(animator)
        animatorSet.duration = 400L
        animatorSet.start()
    }

    init {
        // The indices passed to the getters below follow the attribute order in
        // R.styleable.CircleTickView.
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CircleTickView, defStyleAttr, 0)
        primaryColor = typedArray.getColor(2, ContextCompat.getColor(context, R.color.colorPrimary))
        successColor = typedArray.getColor(1
            , ContextCompat.getColor(context, R.color.load_success))
        failureColor = typedArray.getColor(0
            , ContextCompat.getColor(context, R.color.load_failure))
        strokeWidth = typedArray.getDimension(4, 6f)
        radius = typedArray.getDimension(3, 100f)
        typedArray.recycle()
        paint.color = primaryColor
        paint.style = Paint.Style.STROKE
        paint.isDither = true
        paint.isAntiAlias = true
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
        animator.addUpdateListener(ProgressListener(this@CircleTickView))

    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Shifts the origin past the padding so the 0 to 2*radius drawing box sits inside it.
        canvas.translate(paddingLeft.toFloat(), paddingTop.toFloat())
        when (status) {
            StatusEnum.Loading -> {
                // While the start still equals startAngle, the arc grows 6 degrees per frame until
                // it reaches 300. After that the start advances 6 per frame and the length shrinks
                // by 6 while above 20. From -90 with 120, the arc grows for 30 frames. The start
                // then passes 210 at 216, where startAngle and sweepStart both become 216 and the
                // length restarts at 20.
                if (sweepStart == startAngle) {
                    sweepAngle += 6
                }
                if (sweepAngle < 300 && sweepStart <= startAngle) {
                } else {
                    sweepStart += 6
                    if (sweepAngle > 20) {
                        sweepAngle -= 6
                    }
                }
                if (sweepStart > startAngle + 300) {
                    startAngle = sweepStart % 360
                    sweepStart = startAngle
                    sweepAngle = 20
                }
                // The arc also spins 4 degrees per frame about the box centre. Calling
                // invalidate() inside onDraw requests the next frame, so Loading keeps redrawing
                // without an animator.
                rotateAngle += 4
                canvas.rotate(rotateAngle.toFloat(), radius, radius)
                canvas.drawArc(RectF(0f, 0f, radius * 2, radius * 2), sweepStart.toFloat()
                    , sweepAngle.toFloat(), false, paint)
                invalidate()
            }
            StatusEnum.LoadSuccess -> {
                paint.color = successColor
                circlePath.addArc(RectF(0f, 0f, radius * 2, radius * 2), -90f, 360f)
                pathMeasure.setPath(circlePath, false)
                pathMeasure.getSegment(0f, pathMeasure.length * progressCircle, segmentPath, true)
                canvas.drawPath(segmentPath, paint)
                // The tick appears only once progressCircle equals exactly 1. With radius 100 the
                // box is 200 wide, and the tick runs from (75,100) down to (100,120) and up to
                // (133.3,80).
                if (progressCircle == 1f) {
                    successTickPath.moveTo(radius * 2 / 8 * 3, radius * 2 / 2)
                    successTickPath.lineTo(radius * 2 / 2, radius * 2 / 5 * 3)
                    successTickPath.lineTo(radius * 2 / 3 * 2, radius * 2 / 5 * 2)
                    pathMeasure.nextContour()
                    pathMeasure.setPath(successTickPath, false)
                    pathMeasure.getSegment(0f, pathMeasure.length * tickProgress, segmentPath, true)
                    canvas.drawPath(segmentPath, paint)
                }
            }
            else -> {
                paint.color = failureColor
                // This circle is centred on half the view width. The cross points below divide as
                // integers first: with width 206, width / 3 * 2f is 68 * 2 = 136, while width / 3f
                // is about 68.67.
                circlePath.addCircle(width.toFloat() / 2f, width.toFloat() / 2f, radius, Path.Direction.CW)
                pathMeasure.setPath(circlePath, false)
                pathMeasure.getSegment(0f, pathMeasure.length * progressCircle, segmentPath, true)
                canvas.drawPath(segmentPath, paint)
                // The first stroke, top-right to bottom-left, starts only when the circle is
                // complete. The second, top-left to bottom-right, starts only when crossProgress1
                // equals exactly 1.
                if (progressCircle == 1f) {
                    crossPath1.moveTo(width / 3 * 2f, width / 3f)
                    crossPath1.lineTo(width / 3f, width / 3 * 2f)
                    pathMeasure.nextContour()
                    pathMeasure.setPath(crossPath1, false)
                    pathMeasure.getSegment(0f, pathMeasure.length * crossProgress1, segmentPath, true)
                    canvas.drawPath(segmentPath, paint)
                }
                if (crossProgress1 == 1f) {
                    crossPath2.moveTo(width / 3f, width / 3f)
                    crossPath2.lineTo(width / 3 * 2f, width / 3 * 2f)
                    pathMeasure.nextContour()
                    pathMeasure.setPath(crossPath2, false)
                    pathMeasure.getSegment(0f, pathMeasure.length * crossProgress2, segmentPath, true)
                    canvas.drawPath(segmentPath, paint)
                }
            }
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)

        val width: Int

        // Exact specs are used as given. Otherwise the view asks for the diameter plus one stroke
        // width plus padding, so half a stroke fits on each side: radius 100, stroke 6 and no
        // padding give 206.
        width = if (widthMode == View.MeasureSpec.EXACTLY) {
            widthSize
        } else {
            (2 * radius + strokeWidth + paddingLeft + paddingRight).toInt()
        }

        val heightMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val height: Int
        height = if (heightMode == View.MeasureSpec.EXACTLY) {
            heightSize
        } else {
            (2 * radius + strokeWidth + paddingTop + paddingBottom).toInt()
        }

        setMeasuredDimension(width, height)
    }
}
