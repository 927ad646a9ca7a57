/*
 * Reads only the bounds first, picks a sample size for the size limits, and decodes once. It then
 * re-encodes that one bitmap as JPEG at falling quality.
 */
package app.edit.compress

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Writes a smaller JPEG copy of a picture (the edit thumbnail): sampled down to fit maxWidth x
 * maxHeight (no bound when left out), and the quality lowered step by step until the file is at
 * most maxSizeKb.
 */
object ImageCompressor {

    @JvmStatic
    fun compress(srcPath: String, dstPath: String, maxSizeKb: Int, maxWidth: Int = Int.MAX_VALUE, maxHeight: Int = Int.MAX_VALUE): Boolean {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(srcPath, options)
        // Non-positive bounds mean the file couldn't be read as an image, so nothing is written.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return false
        }
        options.inSampleSize = com.cf.scan.core.BitmapFactory.calculateInSampleSize(options, maxWidth, maxHeight)
        options.inJustDecodeBounds = false
        val bitmap = BitmapFactory.decodeFile(srcPath, options) ?: return false
        val out = ByteArrayOutputStream()
        var quality = 90
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        // Quality steps 90, 80 and so on down to 10. For example, with maxSizeKb 200, a 300 KB
        // result at 90 is retried at 80. If even quality 10 is too large, that last result is
        // still written.
        while (out.size() > maxSizeKb * 1024L && quality > 10) {
            quality -= 10
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
        }
        // Recycled once the bytes are in memory, before the output file is touched.
        bitmap.recycle()
        File(dstPath).parentFile?.mkdirs()
        File(dstPath).writeBytes(out.toByteArray())
        return true
    }
}
