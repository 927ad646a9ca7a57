package com.cf.scan.modules.garririo.edit.ui.previewmode

import android.graphics.Bitmap
import app.edit.listener.preview.PreviewFilterCallback
import java.lang.ref.SoftReference

/**
 * 滤镜结果回调: 动画进行中时暂存结果, 否则直接显示
 */
class FilterBitmapCallback(private val callback: PreviewFilterCallback) : (Bitmap?) -> Unit {

    override fun invoke(bitmap: Bitmap?) {
        // During the light animation, the result, even null, is stored for the callback to apply
        // afterwards.
        if (callback.binding.imgEditComm.imgIvRotation.lightAnimating) {
            callback.bitmap = bitmap
        } else {
            // A null result shows nothing but still lets the next filter run.
            callback.fragment.filterReady = true
            if (bitmap == null) return
            callback.editFragment.bitmapRef = SoftReference(bitmap)
            callback.binding.imgEditComm.imgIvRotation.setImageBitmap(bitmap)
        }
    }
}
