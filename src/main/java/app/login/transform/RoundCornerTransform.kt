/*
 * Draws the whole source through a shader into a same-size ARGB_8888 bitmap shaped as a rounded
 * rectangle. Only the area inside the rounded outline receives source pixels.
 */
package app.login.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/**
 * Rounds the corners of the loaded bitmap with the given radius in pixels.
 */
class RoundCornerTransform(context: Context, private val radius: Float) : BitmapTransformation(context) {

    /**
     * The radius is part of the id, so results of different radii get distinct cache keys; radius
     * 8 gives "round_corner8.0".
     */
    override fun getId(): String = "round_corner$radius"

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The output keeps the source's own size; outWidth and outHeight are not used.
        val width = toTransform.width
        val height = toTransform.height
        // A pooled bitmap of matching size is reused when the pool has one; otherwise a new one is
        // allocated.
        val result = pool.get(width, height, Bitmap.Config.ARGB_8888)
            ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        // The shader covers exactly the drawn rectangle, so CLAMP only decides the edge pixels.
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        Canvas(result).drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, paint)
        return result
    }
}
