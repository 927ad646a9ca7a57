/*
 * Builds the filtered version of a cropped bitmap for the chosen filter and stores it in
 * BitmapCache under the picture's preview path before returning it. As a Function0, it can be
 * handed to a task runner as background work.
 */
package com.cf.scan.modules.garririo.edit.viewmodel

import android.graphics.Bitmap
import app.garririo.cut.BitmapCache
import app.garririo.cut.CutImageProcessor
import com.cf.scan.core.Scanner
import com.cf.scan.modules.garririo.edit.dataex.FilterBeanEx
import com.cf.scan.modules.photograph.PictureBean

class ChangeFilterAction(
    private val clipBitmap: Bitmap,
    private val pictureBean: PictureBean,
    private val item: FilterBeanEx,
) : Function0<Bitmap> {
    override fun invoke(): Bitmap {
        var resultBitmap: Bitmap = clipBitmap
        val filterType = item.fliterType
        when (filterType) {
            // The light-color filter is a brightness change with factor 0.8, not a call to
            // applyFilter.
            Scanner.FilterType.FILTER_LIGHT_COLOR -> {
                resultBitmap = CutImageProcessor
                    .adjustBrightness(clipBitmap, 0.8f)
            }

            Scanner.FilterType.FILTER_NONE -> {
                // No filter: the cache receives the same clipBitmap object, not a copy.
                resultBitmap = clipBitmap
            }

            else -> {
                resultBitmap = CutImageProcessor
                    .applyFilter(clipBitmap, filterType)
            }
        }
        BitmapCache.putBitmap(pictureBean.getPreviewPath(), resultBitmap)
        return resultBitmap
    }
}
