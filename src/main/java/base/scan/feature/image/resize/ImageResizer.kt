/*
 * Decodes picture files at reduced size in two passes. A bounds-only decode reads the dimensions,
 * com.cf.scan.core.BitmapFactory turns them and the requested size into a sample size, and a
 * second decode loads the pixels at that sampling. The single-size loadBitmap returns null for an
 * unreadable file; the width-and-height one throws instead.
 */
package base.scan.feature.image.resize

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory

/**
 * Sampled decoding of picture files, over com.cf.scan.core.BitmapFactory's sample-size rule.
 */
object ImageResizer {
    /** Default size, in pixels per side, a picture is decoded down to. */
    const val DEF_REQPIXELS = 2048

    /** Decodes the file sampled down towards reqPixels x reqPixels; null if it cannot be read. */
    @JvmStatic
    @JvmOverloads
    fun loadBitmap(path: String, reqPixels: Int = DEF_REQPIXELS): Bitmap? {
        return decode(path, reqPixels, reqPixels)
    }

    /** Decodes the file sampled down towards reqWidth x reqHeight (thumbnails). */
    @JvmStatic
    fun loadBitmap(context: Context?, path: String, reqWidth: Int, reqHeight: Int): Bitmap {
        return decode(path, reqWidth, reqHeight) ?: throw IllegalArgumentException("cannot decode $path")
    }

    private fun decode(path: String, reqWidth: Int, reqHeight: Int): Bitmap? {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        // A file the decoder cannot read leaves outWidth and outHeight at zero or below, so
        // decoding stops here before any pixels are allocated.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null
        }
        options.inSampleSize = com.cf.scan.core.BitmapFactory.calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        return BitmapFactory.decodeFile(path, options)
    }
}
