/*
 * Draws a repeating text watermark. The paint is light grey at 12 dp, and the caller sets text.
 * drawWatermark covers the canvas with a rotated grid of copies and does nothing when the text is
 * blank.
 */
package puzzle.render

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.cf.baselib.util.DensityUtil

class WatermarkPainter {
    val paint = Paint()
    val color = Color.parseColor("#e3e3e3")
    val textSize = DensityUtil.dp2px(12f).toFloat()
    var text = ""

    init {
        paint.textSize = textSize
        paint.color = color
    }

    /** Tiles the text over the canvas, rotated by -45 degrees around its centre. */
    fun drawWatermark(canvas: Canvas) {
        if (text.isBlank()) return
        val textWidth = paint.measureText(text)
        val textHeight = textSize
        // The grid spans 1.5 times the canvas in each direction and starts half a canvas up and
        // left of the origin.
        val cw = canvas.width * 1.5
        val ch = canvas.height * 1.5
        val cx = canvas.width / 2f
        val cy = canvas.height / 2f
        val gap = canvas.width / 8f
        // Example: an 800x1200 canvas gives a gap of 100 and rows = 1800 / 100 + 1 = 19.
        val rows = (ch / gap).toInt() + 1
        val cols = (cw / textWidth).toInt() + 1
        // save and restore keep the rotation confined to this call.
        canvas.save()
        canvas.rotate(-45f, cx, cy)
        for (x in 0..rows - 1) {
            for (y in 0..cols - 1) {
                // The loop variable y counts columns and x counts rows.
                val px = (textWidth + gap) * y - canvas.width * 0.5f
                val py = (textHeight + gap) * x - canvas.height * 0.5f
                canvas.drawText(text, px, py, paint)
            }
        }
        canvas.restore()
    }
}
