/*
 * Holds the view model for one puzzle row: the current picture, the pictures shown in the row, and
 * the parent ImgPuzzleVM, whose pictureMode drives rotation. loadBitmap decodes a picture, applies
 * the same card rotation rule as PuzzlePreview.setData, and scales the result to fit within w by h
 * while keeping the aspect ratio.
 */
package com.cf.scan.modules.garririo.preview.viewmodel

import android.graphics.Bitmap
import com.cf.scan.common.Mode
import com.cf.scan.common.PaperModel
import com.cf.scan.common.ui.basebinding.BaseViewModel
import com.cf.scan.modules.photograph.PictureBean
import app.util.BitmapUtils
import app.util2.AppEnvironment
import base.scan.feature.image.resize.ImageResizer

class ImgPuzzleItemVM(
    val curBean: PictureBean,
    val pictureBeans: ArrayList<PictureBean>,
    val parentVM: ImgPuzzleVM,
) : BaseViewModel() {

    val paperModel = PaperModel.D300.a4
    private val appName = AppEnvironment.appName

    fun loadBitmap(bean: PictureBean, w: Int, h: Int): Bitmap {
        // The non-null assertion throws if decoding editPath returns null.
        var bitmap = ImageResizer.loadBitmap(bean.cutShape.editPath, ImageResizer.DEF_REQPIXELS)!!
        var rotation = bean.cutShape.rotation
        val pictureMode = parentVM.pictureMode

        if (pictureMode == Mode.PictureMode.ID_CARD || pictureMode == Mode.PictureMode.BANK_CARD) {
            if (bean.cutShape.fullPointHeight <= bean.cutShape.fullPointWidth) {
                // 已横向旋转的图片再转回一次
                val degree = rotation % 360
                if (degree == 90 || degree == 270) {
                    rotation -= 90
                }
            } else {
                rotation -= 90
            }
        }
        // A rotation of 0 keeps the decoded bitmap as is.
        if (rotation != 0) {
            bitmap = BitmapUtils.helper.rotate(
                bitmap,
                rotation,
                bitmap.width / 2F,
                bitmap.height / 2F
            )
        }
        var scaleX = w / bitmap.width.toFloat()
        val scaleY = h / bitmap.height.toFloat()
        // One uniform factor, the smaller of the two, is used. For example, a 2000x1000 bitmap
        // fitted into 500x500 gives 0.25 and 0.5, so the factor is 0.25 and the result is 500x250.
        if (scaleX > scaleY) scaleX = scaleY
        val _bitmap = BitmapUtils.helper
        val scaleW = (bitmap.width * scaleX).toInt()
        val scaleH = (bitmap.height * scaleX).toInt()
        // An empty bitmap gives null, and checkNotNull then throws IllegalStateException.
        val scaledBitmap = if (!_bitmap.isEmpty(bitmap)) {
            Bitmap.createScaledBitmap(bitmap, scaleW, scaleH, true)
        } else null
        return checkNotNull(scaledBitmap)
    }

}
