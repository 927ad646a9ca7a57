/*
 * Returns the input bitmap itself, so Glide keeps the source's scaling. The fixed id gives every
 * instance the same cache key.
 */
package app.login.transform

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/**
 * Transformation bound to a context that leaves the bitmap as it is; the image keeps its own
 * scaling.
 */
class ContextTransform(context: Context) : BitmapTransformation(context) {

    override fun getId(): String = "context_transform"

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap = toTransform
}
