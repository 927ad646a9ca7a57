/*
 * A transparent camera preview surface that also paints a crop overlay through an optional
 * ClipAreaDrawer. Both constructors set it up the same way: stacked as a media overlay, with
 * push-buffer type, a clear background and drawing enabled. Each onDraw first fills the whole view
 * with the drawer's fill paint. When the drawer's callback reports valid and a quadrangle is
 * present, it then paints that quadrangle twice. The first pass is a translucent fill and the
 * second an opaque outline, both using the same stroke paint.
 */
package com.cf.scan.modules.camerascan.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import app.scan.clip.ClipAreaDrawer

class PreviewSurfaceView : SurfaceView {

    var clipAreaHelper: ClipAreaDrawer? = null

    constructor(context: Context) : super(context) {
        setZOrderMediaOverlay(true)
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        setBackgroundColor(Color.TRANSPARENT)
        // A SurfaceView skips onDraw by default; the clip-area overlay is drawn there.
        setWillNotDraw(false)
    }

    constructor(context: Context, attr: AttributeSet?) : super(context, attr) {
        setZOrderMediaOverlay(true)
        holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        setBackgroundColor(Color.TRANSPARENT)
        // A SurfaceView skips onDraw by default; the clip-area overlay is drawn there.
        setWillNotDraw(false)
    }

    /**
     * Makes the view square. Layout params are reassigned only when a side differs, which avoids a
     * needless relayout.
     */
    private fun setLayoutSize(size: Int) {
        val lp = layoutParams
        if (lp.width != size || lp.height != size) {
            lp.width = size
            lp.height = size
            layoutParams = lp
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        clipAreaHelper?.apply {
            val w = this@PreviewSurfaceView.width
            val h = this@PreviewSurfaceView.height
            // A null callback compares unequal to true, so only the plain fill is drawn in that
            // case.
            if (callback?.isValid() == true && quadHolder.quadrangle != null) {
                fillRect(canvas, w, h, fillPaint)
                // The stroke paint's colour and style are overwritten before each pass, so after
                // onDraw it is left as an opaque outline.
                strokePaint.color = 0x590287FD
                strokePaint.style = Paint.Style.FILL
                if (quadHolder.quadrangle != null) {
                    drawQuadrangle(canvas, quadHolder)
                }
                strokePaint.color = 0xFF0287FD.toInt()
                strokePaint.style = Paint.Style.STROKE
                if (quadHolder.quadrangle != null) {
                    drawQuadrangle(canvas, quadHolder)
                }
            } else {
                fillRect(canvas, w, h, fillPaint)
            }
        }
    }
}
