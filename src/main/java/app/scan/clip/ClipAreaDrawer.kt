/*
 * Holds the state shared by quadrangle detection and drawing over a preview: image bytes,
 * rotation, image-to-view transform, the latest quadrangle, a busy flag and a result callback.
 * QuadrangleCalcTask reads imageData and rotation and writes quadHolder and transform.
 * QuadrangleUpdater reports to callback and resets calculating, and drawQuadrangle renders the
 * held quadrangle.
 */
package app.scan.clip

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import app.edit.listener.matrix.ImageFitHelper
import com.cf.baselib.util.DensityUtil

class ClipAreaDrawer {
    val fillPaint = Paint()
    val strokePaint = Paint()
    val clipPath = Path()
    /**
     * QuadrangleUpdater sets this back to false once it has reported a result.
     */
    var calculating = false

    // 图片数据
    var imageData: ByteArray? = null

    var rotation = 0

    // 图片坐标系到画布坐标系的变换
    var transform = ImageFitHelper()

    // 记录裁剪区域的角
    var quadHolder = QuadrangleHolder()
    var callback: ClipAreaCallback? = null

    init {
        strokePaint.alpha = 100
        strokePaint.strokeWidth = DensityUtil.screenDensity(2f).toFloat()
        strokePaint.isAntiAlias = true
    }

    fun fillRect(canvas: Canvas, w: Int, h: Int, paint: Paint) {
        paint.reset()
        paint.color = Color.TRANSPARENT
        paint.style = Paint.Style.FILL
        canvas.drawRect(0f, 0f, w.toFloat(), h.toFloat(), paint)
    }

    fun drawQuadrangle(canvas: Canvas, holder: QuadrangleHolder) {
        // Throws if no quadrangle is held, so call this only after one has been stored.
        val quad = holder.quadrangle!!
        clipPath.reset()
        clipPath.moveTo(mapX(quad.topLeft.x), mapY(quad.topLeft.y))
        clipPath.lineTo(mapX(quad.topRight.x), mapY(quad.topRight.y))
        clipPath.lineTo(mapX(quad.bottomRight.x), mapY(quad.bottomRight.y))
        clipPath.lineTo(mapX(quad.bottomLeft.x), mapY(quad.bottomLeft.y))
        clipPath.lineTo(mapX(quad.topLeft.x), mapY(quad.topLeft.y))
        clipPath.close()
        canvas.save()
        canvas.concat(transform.matrix)
        canvas.drawPath(clipPath, strokePaint)
        canvas.restore()
    }

    /**
     * Maps an image x into view space: with scale 0.5 and rect.left 40, x = 100 maps to 90.
     */
    fun mapX(x: Float): Float {
        return transform.scale * x + transform.rect.left
    }

    fun mapY(y: Float): Float {
        return transform.scale * y + transform.rect.top
    }
}
