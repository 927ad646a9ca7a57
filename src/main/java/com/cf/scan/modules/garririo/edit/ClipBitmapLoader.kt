/*
 * Builds the edited bitmap of one page for ImgProcessVM.loadClipBmp, and returns null once the
 * user has moved to another page. A bitmap cached under the page's preview path is returned as it
 * is. Otherwise the cut edit image is decoded, filtered, enhanced and then cached.
 */
package com.cf.scan.modules.garririo.edit

import android.graphics.Bitmap
import com.cf.scan.core.Scanner
import base.scan.feature.image.resize.ImageResizer
import app.garririo.cut.BitmapCache
import app.garririo.cut.CutImageProcessor

internal class ClipBitmapLoader(private val vm: ImgProcessVM,
                       private val index: Int)
    : () -> Bitmap? {
            override fun invoke(): Bitmap? {
                // 切换页面了，不再加载
                if (vm.currentIndex != index) {
                    return null
                }
                val bean = vm.imageList[index]
                // A cache hit skips filtering and enhancement, so the cached entry is expected to
                // reflect the current cut settings already.
                var bitmap = BitmapCache.getBitmap(bean.getPreviewPath())
                if (bitmap == null) {
                    bitmap = ImageResizer.loadBitmap(bean.cutShape.editPath,
                            ImageResizer.DEF_REQPIXELS)
                    if (bitmap != null) {
                        if (bean.cutShape.filterType != Scanner.FilterType.FILTER_NONE) {
                            // Light color is done as a brightness change with factor 0.8, not
                            // through applyFilter.
                            if (bean.cutShape.filterType == Scanner.FilterType.FILTER_LIGHT_COLOR) {
                                bitmap = CutImageProcessor.adjustBrightness(bitmap, 0.8f)
                            } else {
                                bitmap = CutImageProcessor.applyFilter(bitmap,
                                        bean.cutShape.filterType)
                            }
                        }
                        // Enhancement is skipped only at contrast 0.5, luminance 0.5 and refined
                        // 0. For example, contrast 0.6 alone triggers it.
                        if (bean.cutShape.contrast != 0.5f || bean.cutShape.luminance != 0.5f || bean.cutShape.refined != 0f) {
                            bitmap = CutImageProcessor.enhanceBitmap(bitmap, bean)
                        }
                    }
                    // Only a non-null bitmap is cached, so a failed decode is tried again on the
                    // next call.
                    bitmap?.let {
                        BitmapCache.putBitmap(bean.getPreviewPath(), it)
                    }
                }
                return bitmap
            }
        }
