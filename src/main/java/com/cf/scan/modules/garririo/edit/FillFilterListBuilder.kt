/*
 * Produces the six filter preview thumbnails of one page for ImgProcessVM.getFillFilterList, each
 * paired with its localized label and filter type. One small copy of the page's edit image is
 * decoded and turned to match the page's rotation. Every preview is derived from that same copy,
 * and the list order set here is the order shown to the caller.
 */
package com.cf.scan.modules.garririo.edit

import android.content.res.Resources
import com.cf.scan.core.Scanner
import com.cf.scan.modules.garririo.edit.dataex.FilterBeanEx
import base.scan.feature.image.resize.ImageResizer
import app.util.AppContext
import app.util.BitmapUtils
import app.garririo.cut.CutImageProcessor
import com.cmcm.notemaster.R

internal class FillFilterListBuilder(private val vm: ImgProcessVM,
                            private val index: Int): () -> List<FilterBeanEx> {
    override fun invoke(): List<FilterBeanEx> {
        val bean = vm.imageList[index]

        val context = AppContext.context
        // The request is 100 density-independent pixels per side, so a density of 3.0 asks for 300
        // by 300 pixels.
        val density = Resources.getSystem().displayMetrics.density
        var bitmap = ImageResizer.loadBitmap(context,
                bean.cutShape.editPath, (density * 100).toInt(), (density * 100).toInt())
        //缩略图按图片旋转角度旋转
        if (bean.cutShape.rotation % 360 > 0 && bean.cutShape.rotation % 90f == 0f) {
            // The thumbnail is rotated about its centre only when rotation mod 360 is a positive
            // multiple of 90. A rotation of 450 gives 90 and is rotated. A rotation of 360 gives 0
            // and -90 stays -90, so both are skipped.
            bitmap =
                    BitmapUtils.helper.rotate(
                            bitmap,
                            bean.cutShape.rotation,
                            bitmap.width / 2f,
                            bitmap.height / 2f
                    )
        }

        // The original entry reuses the rotated thumbnail itself. Light color uses
        // Scanner.brightnessImage at 0.8, and the other four use CutImageProcessor.applyFilter.
        val list = listOf<FilterBeanEx>(
                FilterBeanEx(bitmap, context.getString(R.string.img_filter_original), Scanner.FilterType.FILTER_NONE),
                FilterBeanEx(Scanner.brightnessImage(bitmap, 0.8f), context.getString(R.string.img_filter_light_color), Scanner.FilterType.FILTER_LIGHT_COLOR),
                FilterBeanEx(CutImageProcessor.applyFilter(bitmap, Scanner.FilterType.FILTER_DOC_BW), context.getString(R.string.img_filter_doc_bw), Scanner.FilterType.FILTER_DOC_BW),
                FilterBeanEx(CutImageProcessor.applyFilter(bitmap, Scanner.FilterType.FILTER_DOC_ECONOMY_BW), context.getString(R.string.img_filter_doc_economy_bw), Scanner.FilterType.FILTER_DOC_ECONOMY_BW),
                FilterBeanEx(CutImageProcessor.applyFilter(bitmap, Scanner.FilterType.FILTER_ENHANCE_GRAY), context.getString(R.string.img_filter_enhance_gray), Scanner.FilterType.FILTER_ENHANCE_GRAY),
                FilterBeanEx(CutImageProcessor.applyFilter(bitmap, Scanner.FilterType.FILTER_ENHANCE_COLOR), context.getString(R.string.img_filter_enhance_color), Scanner.FilterType.FILTER_ENHANCE_COLOR))

        return list
    }
}
