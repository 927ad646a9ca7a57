/*
 * Takes the finished bitmap, shows it in the rotation image view while the canvas view goes
 * INVISIBLE, keeping its layout space, and then runs the optional callback.
 */
package com.cf.scan.modules.garririo.edit.ui

import android.graphics.Bitmap
import android.view.View
import com.cf.scan.databinding.ImgEditCommLayoutBinding

/**
 * 完成编辑后切换 view 的显示情况
 */
class ClipEditBmpCallback(
    private val imgEditBinding: ImgEditCommLayoutBinding,
    private val callback: (() -> Unit)?
) : (Bitmap) -> Unit {
    override fun invoke(it: Bitmap) {
        imgEditBinding.imgIvRotation.visibility = View.VISIBLE
        imgEditBinding.imgCanvasView.visibility = View.INVISIBLE
        imgEditBinding.imgIvRotation.setImageBitmap(it)
        callback?.invoke()
    }
}
