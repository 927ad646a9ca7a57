/*
 * Bitmap helpers for allocating, scaling, rotating and writing images to a file. createBitmap
 * turns an out-of-memory failure into null, and rotateBitmap relies on that to fall back to its
 * unchanged input. saveBitmap uses a JVM implementation when the native library cannot be linked.
 */
package com.cf.scan.img.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.Log
import app.util.Clock
import kotlin.math.max

object ImageProcessUtils {
    @JvmField
    val TAG: String = ImageProcessUtils::class.java.simpleName

    @JvmStatic
    fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap? {
        // Returns null instead of throwing on out-of-memory, so every caller must check the
        // result.
        return try {
            Bitmap.createBitmap(width, height, config)
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
            null
        }
    }

    @JvmStatic
    fun saveBitmap(
        bitmap: Bitmap, filePath: String, quality: Int = 100
    ): Int {
        // The int result comes straight from the writer that ran; the elapsed time between the two
        // Clock readings is only logged.
        val startTime = Clock.currentTime()
        val result = try {
            nSaveBitmap(bitmap, filePath, quality)
        } catch (e: UnsatisfiedLinkError) { // no libscanner (JVM, Robolectric): Java stand-in
            com.cf.scan.core.JvmScanner.nSaveBitmap(bitmap, filePath, quality)
        }
        Log.d(TAG, "save bitmap use time : " + (Clock.currentTime() - startTime))
        return result
    }

    /**
     * 对bitmap 进行缩放, 会复制新的bitmap，
     */
    @JvmStatic
    fun zoomBitmap(
        bitmap: Bitmap, targetWidth: Int, targetHeight: Int
    ): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val scaleWidth = targetWidth * 1.0f / width
        val scaleHeight = targetHeight * 1.0f / height
        // The larger ratio scales both axes, keeping the aspect ratio and covering the target box:
        // 400x200 toward 100x100 gives ratios 0.25 and 0.5, so the copy is 200x100.
        val scaleFactor = max(scaleWidth, scaleHeight)
        val matrix = Matrix()
        matrix.postScale(scaleFactor, scaleFactor)
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    private external fun nSaveBitmap(
        bitmap: Bitmap, filePath: String, quality: Int = 100
    ): Int

    @JvmStatic
    fun rotateBitmap(src: Bitmap?, rotateDegree: Int): Bitmap? {
        if (src == null) {
            return null
        }

        // Only one turn is added, so -90 becomes 270; only 90 and 270 swap the output size, while
        // 180 keeps it.
        var distDegree = rotateDegree
        if (distDegree < 0) {
            distDegree += 360
        }

        //交换宽高
        val width = src.width
        val height = src.height

        var dstWidth = width
        var dstHeight = height
        if (distDegree == 90 || distDegree == 270) {
            dstWidth = height
            dstHeight = width
        }

        val dstBm = createBitmap(dstWidth, dstHeight, src.config ?: Bitmap.Config.ARGB_8888)
        if (dstBm == null) {
            // On allocation failure the source comes back unrotated and is not recycled.
            return src
        }
        val matrix = Matrix()
        matrix.setRotate(
            distDegree.toFloat(), width.toFloat() / 2, height.toFloat() / 2
        )
        val deltaValues = FloatArray(9)
        matrix.getValues(deltaValues)

        // Rotating about the source centre leaves the image partly off the canvas, and these
        // shifts bring it back to the origin. For a 200x100 source at 90, setRotate gives
        // translation (150, -50), the shift adds (-50, 50), and (x, y) lands at (100 - y, x) in
        // the 100x200 output.
        if (distDegree == 90) {
            val deltaX = height - deltaValues[Matrix.MTRANS_X]
            val deltaY = -deltaValues[Matrix.MTRANS_Y]
            matrix.postTranslate(deltaX, deltaY)
        } else if (distDegree == 270) {
            val deltaX = -deltaValues[Matrix.MTRANS_X]
            val deltaY = width - deltaValues[Matrix.MTRANS_Y]

            matrix.postTranslate(deltaX, deltaY)
        }

        val canvas = Canvas(dstBm)
        canvas.drawBitmap(src, matrix, null)

        // After a successful rotation the source is no longer usable, and only the returned bitmap
        // may be used.
        src.recycle()
        return dstBm
    }
}
