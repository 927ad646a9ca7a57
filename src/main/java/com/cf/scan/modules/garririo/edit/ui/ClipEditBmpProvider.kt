/*
 * Supplies the edited bitmap from the first picture in the parent view model's list; an empty list
 * or a null prepared bitmap throws.
 */
package com.cf.scan.modules.garririo.edit.ui

import android.graphics.Bitmap
import app.garririo.cut.CutImageProcessor

/**
 * 产生编辑完成图片的 Lambda
 */
class ClipEditBmpProvider(private val fragment: ImgModeBaseFragment) : () -> Bitmap {
    override fun invoke(): Bitmap {
        val pictureBean = fragment.parentVM.imageList[0]
        return CutImageProcessor.prepareBitmap(pictureBean)!!

    }
}
