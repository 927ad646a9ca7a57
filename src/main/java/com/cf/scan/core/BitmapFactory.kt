/*
 * Decodes image files into ARGB bitmaps, either at full size or downsampled toward a requested
 * size, and creates blank ARGB_8888 bitmaps. The sized decode reads only the file's header first.
 * It then lets calculateInSampleSize pick a power-of-two factor from those bounds and decodes
 * again with that factor.
 */
package com.cf.scan.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory.Options

object BitmapFactory {

    @JvmStatic
    fun createBitmap(width: Int, height: Int): Bitmap {
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    }

    @JvmStatic
    fun createBitmap(path: String): Bitmap {
        val options = Options().apply {
            inJustDecodeBounds = false
            inSampleSize = 1
        }
        return android.graphics.BitmapFactory.decodeFile(path, options)
    }

    @JvmStatic
    fun calculateInSampleSize(
        options: Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2

            // Example: for 4000x3000 scaled to 1000x750, this loop stops at 2, since 1500/2 is not
            // above 750. The pixel cap of 1,500,000 then doubles the factor to 4 and 8, halving
            // 6,000,000 down to 1,500,000, so the result is 8.
            while (halfHeight / inSampleSize > reqHeight && halfWidth / inSampleSize > reqWidth) {
                inSampleSize *= 2
            }
            var totalPixels = (width * height).toLong() / inSampleSize
            val totalReqPixelsCap = reqWidth * reqHeight * 2L
            while (totalPixels > totalReqPixelsCap) {
                inSampleSize *= 2
                totalPixels /= 2
            }
        }
        return inSampleSize
    }


    @JvmStatic
    fun createBitmap(
        path: String,
        reqWidth: Int,
        reqHeight: Int
    ): Bitmap {
        val options = Options().apply {
            inJustDecodeBounds = true
        }
        // With inJustDecodeBounds set, this call only fills outWidth and outHeight, which
        // calculateInSampleSize reads.
        android.graphics.BitmapFactory.decodeFile(path, options)
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
        options.inJustDecodeBounds = false
        return android.graphics.BitmapFactory.decodeFile(path, options)
    }
}
