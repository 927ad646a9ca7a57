/*
 * Glide transformation that rotates each bitmap by a fixed angle in degrees. getId puts the angle
 * into the cache key, so different rotations are cached separately. transform ignores the pool and
 * the requested size.
 */
package m0.f.config.transform

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

class RotateTransformation(context: Context, private val rotation: Float) : BitmapTransformation(context) {



    override fun getId(): String {
        return "rotate$rotation"
    }


    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(rotation)
        // Rotating a 100x50 bitmap by 90 gives a 50x100 result, with filtering on.
        val rotated = Bitmap.createBitmap(toTransform, 0, 0, toTransform.width, toTransform.height, matrix, true)
        return rotated
    }
}
