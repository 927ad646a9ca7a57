/*
 * A RecyclerView that draws its children under a pan-and-zoom transform kept in a
 * ZoomTouchListener, which each constructor creates with this view and its attributes. Drawing
 * reads that listener's translate and scale values, and touch interception is taken over whenever
 * the scale is not 1.
 */
package com.cf.scan.modules.garririo.edit.view.zoom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.edit.listener.zoom.ZoomTouchListener

/**
 * 支持双指缩放的recyclerview
 *
 */
class ZoomRecyclerView : RecyclerView {
    /**
     * Each constructor sets this through initZoomHelper, so the !! reads below depend on
     * construction having finished.
     */
    private var zoomHelper: ZoomTouchListener? = null

    constructor(context: Context) : super(context) {
        initZoomHelper(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initZoomHelper(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleInt: Int
    ) : super(context, attrs, defStyleInt) {
        initZoomHelper(attrs)
    }
    fun initZoomHelper(attrs: AttributeSet?) {
        zoomHelper =
            ZoomTouchListener(this, attrs)
    }

    @SuppressLint("WrongConstant")
    public override fun dispatchDraw(canvas: Canvas) {
        canvas.save() // 保存 canvas 状态

        // 首先应用偏移量，以移动画布到正确的位置
        canvas.translate(zoomHelper!!.translateX, zoomHelper!!.translateY)
        // Applied after the translate, so the offset stays in screen pixels: with translateX 50
        // and scale 2, a child at x=10 is drawn at 70.
        val scale = zoomHelper!!.scale
        canvas.scale(scale, scale)

        super.dispatchDraw(canvas)
        // Pairs with save() so the zoom transform does not carry over to later drawing on this
        // canvas.
        canvas.restore()
    }

    public override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // While zoomed, even slightly off 1, every event is intercepted, so this view handles it
        // instead of the child items.
        return if (zoomHelper!!.scale != 1.0f) true else super.onInterceptTouchEvent(e)
    }

    /**
     * Does nothing when the flag already matches; switching zoom off also animates any current
     * scale back to 1.
     */
    fun setEnableScale(enable: Boolean) {
        if (zoomHelper!!.zoomEnabled != enable) {
            this.zoomHelper!!.zoomEnabled = enable

            if (!enable) {
                val currentScale = zoomHelper!!.scale

                if (currentScale != 1.0f) {
                    this.zoomHelper!!.animateScale(currentScale, 1.0f)
                }
            }
        }
    }
}
