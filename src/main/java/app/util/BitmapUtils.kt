/*
 * Loads, orients and saves bitmaps from file paths. The outer object forwards every call to one
 * shared Helper instance, where all the work happens. A typical flow is to decode a downsampled
 * bitmap, read its EXIF rotation, turn it upright with rotate, and then write it out with
 * saveToFile. Failures are reported through null, 0 or false results and printed stack traces, so
 * callers never see an exception.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object BitmapUtils {
    /**
     * Created once with the object and holds no state, so all callers can share it.
     */
    val helper = Helper()

    // Shortcuts to helper under the names callers use.
    fun saveToFile(bitmap: Bitmap, filePath: String, format: Bitmap.CompressFormat, quality: Int): Boolean =
        helper.saveToFile(bitmap, filePath, format, quality)

    fun saveBitmap(bitmap: Bitmap, filePath: String, format: Bitmap.CompressFormat, quality: Int): Boolean =
        helper.saveToFile(bitmap, filePath, format, quality)

    fun rotate(src: Bitmap, rotate: Int, px: Float, py: Float): Bitmap = helper.rotate(src, rotate, px, py)

    fun isBlank(string: String?): Boolean = helper.isBlank(string)

    fun getBitmap(path: String?, reqWidth: Int, reqHeight: Int): Bitmap? = helper.decodeSampled(path, reqWidth, reqHeight)

    fun getBitmapRotateState(path: String): Int = helper.readExifRotation(path)

    class Helper {
        fun isEmpty(bitmap: Bitmap?): Boolean {
            // A bitmap with a zero width or height counts as empty, the same as null.
            return bitmap == null || bitmap.width == 0 || bitmap.height == 0
        }

        fun isBlank(string: String?): Boolean {
            if (string == null) {
                return true;
            }
            // An empty string passes all() with no characters to test, so "" counts as blank along
            // with whitespace-only strings.
            return string.all { c ->
                Character.isWhitespace(c)
            }
        }

        // Returns null for a blank path; otherwise it returns whatever the second
        // BitmapFactory.decodeFile call gives back.
        fun decodeSampled(path: String?, reqWidth: Int, reqHeight: Int): Bitmap? {
            if (isBlank(path)) {
                return null;
            }
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            // With inJustDecodeBounds set, this pass only fills outWidth and outHeight and
            // allocates no pixels.
            BitmapFactory.decodeFile(path, options)

            // Calculate inSampleSize
            var inSampleSize = 1
            // Raw height and width of image
            val height = options.outHeight
            val width = options.outWidth
            var halfHeight = height shr 1
            var halfWidth = width shr 1

            // Doubles the sample size while either halved side still reaches its requested size.
            // For example, a 4000x3000 file with a 1000x1000 request goes from 2000/1500 to
            // 1000/750 and stops at 500/375, giving inSampleSize 4 and a 1000x750 result.
            while (halfWidth >= reqWidth || halfHeight >= reqHeight) {
                inSampleSize = inSampleSize shl 1
                halfWidth = halfWidth shr 1
                halfHeight = halfHeight shr 1
            }

            // Decode bitmap with inSampleSize set
            options.inSampleSize = inSampleSize
            // Must be cleared before the second pass, or no pixels would be decoded.
            options.inJustDecodeBounds = false
            val bitmap = BitmapFactory.decodeFile(path, options)

            return bitmap

        }

        // Other names callers use for decodeSampled / readExifRotation / saveToFile.
        fun decodeSampledBitmap(path: String?, reqWidth: Int, reqHeight: Int): Bitmap? = decodeSampled(path, reqWidth, reqHeight)

        fun decodeBitmap(path: String?, reqWidth: Int, reqHeight: Int): Bitmap? = decodeSampled(path, reqWidth, reqHeight)

        fun decode(path: String?, reqWidth: Int, reqHeight: Int): Bitmap? = decodeSampled(path, reqWidth, reqHeight)

        fun readRotation(path: String): Int = readExifRotation(path)

        fun save(bitmap: Bitmap, filePath: String, format: Bitmap.CompressFormat, quality: Int): Boolean =
            saveToFile(bitmap, filePath, format, quality)

        // Maps the EXIF orientation tag to 90, 180 or 270 degrees. A missing tag, any other
        // orientation (flipped ones included) or an IOException reading the file gives 0.
        fun readExifRotation(path: String): Int {
            var rotate = 0
            try {
                val exif = ExifInterface(path)
                val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                when (orientation) {
                    ExifInterface.ORIENTATION_ROTATE_90 -> rotate = 90
                    ExifInterface.ORIENTATION_ROTATE_180 -> rotate = 180
                    ExifInterface.ORIENTATION_ROTATE_270 -> rotate = 270
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            return rotate
        }

        // A rotation of 0 returns the same src object, so callers can compare by reference and
        // must not recycle src in that case.
        fun rotate(src: Bitmap, rotate: Int, px: Float, py: Float): Bitmap {
            if (rotate == 0) {
                return src
            }
            val matrix = Matrix()
            matrix.setRotate(rotate.toFloat(), px, py)
            // The filter flag asks for smoothed pixels when the matrix rotates by a non-right
            // angle.
            return Bitmap.createBitmap(src, 0, 0, src.width, src.height, matrix, true)
        }

        // Returns true only when the bitmap is non-empty, the file is newly created and compress
        // reports success. An existing file is deleted first.
        fun saveToFile(bitmap: Bitmap, filePath: String, format: Bitmap.CompressFormat, quality: Int): Boolean {
            var ok: Boolean = false;
            val file = if (isBlank(filePath)) null else File(filePath);
            var bos: BufferedOutputStream? = null;
            val isEmpty = isEmpty(bitmap);
            if (isEmpty) {
                return ok;
            }
            var isFile = false;
            if (file != null) {
                if (!file.exists() || file.delete()) {
                    val dir = file.parentFile
                    // The parent folder must already be a directory or be created now. A bare file
                    // name has no parent, so the method returns false.
                    if (dir != null && (if (dir.exists()) dir.isDirectory else dir.mkdirs())) {
                        try {
                            isFile = file.createNewFile()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            if (!isFile) {
                return ok
            }
            try {
                // Wraps the file stream in a 64 KiB buffer so compress does not write to the file
                // in many small pieces.
                bos = BufferedOutputStream(FileOutputStream(file), 64 * 1024)
                ok = bitmap.compress(format, quality, bos)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    // An error on close means the file may be incomplete, so the result is false.
                    bos?.close()
                } catch (e: Exception) {
                    // This also covers the flush that close performs, which is where the buffered
                    // bytes actually reach the file.
                    ok = false
                }
            }
            return ok;
        }
    }
}
