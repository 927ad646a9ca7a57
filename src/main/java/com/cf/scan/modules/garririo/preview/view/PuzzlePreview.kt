/*
 * A ViewGroup that previews a printable page of pageMode's proportions. It holds one ImageView per
 * picture and draws the watermark text over the page. setData creates the children and starts the
 * rotated image loads. onMeasure sets the height from the width and derives scale, and onLayout
 * uses that scale and picMode to size and place each child. Card sizes come from CredentialsModel
 * and page sizes from PaperModel, so a layout is in page units multiplied by scale.
 */
package com.cf.scan.modules.garririo.preview.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import com.cf.scan.common.CredentialsModel
import com.cf.scan.common.Mode
import com.cf.scan.common.PaperModel
import com.cf.scan.modules.photograph.PictureBean
import app.pdf.watermark.PdfPageDecorator
import app.scan.picture.util.ImageLoader
import com.cf.scan.modules.appcorewraper.ScaleType
import m0.f.config.transform.RotateTransformation

class PuzzlePreview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : ViewGroup(context, attrs, style) {

    var pageMode = PaperModel.D300.a4
        set(value) {
            field = value
            requestLayout()
        }

    var picMode: Mode.PictureMode = Mode.PictureMode.DEFAULT
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * Pixels per page unit, recomputed in each onMeasure and read by onLayout.
     */
    var scale = 1F
    var watermarkText: String? = ""

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // A null watermark is drawn as an empty string, and the view height is passed in.
        PdfPageDecorator.drawWatermark(canvas, watermarkText ?: "", height)
        canvas.restore()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until childCount) {
            var ih: Int
            var iw: Int
            var iap: Int
            var ial: Int
            when (picMode) {
                Mode.PictureMode.ID_CARD -> {
                    iw = (CredentialsModel.D300.idCard.width * scale).toInt()
                    ih = (CredentialsModel.D300.idCard.height * scale).toInt()
                    // Two cards are stacked, one in each half of the page. For example, with
                    // height 1000 and card height 300, the gap is (500-300)/3=66, so child 0
                    // starts at 132 and child 1 starts at 500+66=566.
                    iap = (height / 2 - ih) / 3
                    ial = (width - iw) / 2
                    iap = (2 - i) * iap + (height / 2) * i
                }
                // Every child gets the same centered rectangle.
                Mode.PictureMode.BANK_CARD -> {
                    iw = (CredentialsModel.D300.bankCard.width * scale).toInt()
                    ih = (CredentialsModel.D300.bankCard.height * scale).toInt()
                    ial = (width - iw) / 2
                    iap = (height - ih) / 2
                }

                Mode.PictureMode.ACCOUNT_BOOK -> {
                    iw = (CredentialsModel.D300.residenceBook.width * scale).toInt()
                    ih = (CredentialsModel.D300.residenceBook.height * scale).toInt()

                    ial = (width - iw) / 2
                    // With two or more children the ID-card stacking is used; a single child is
                    // centered.
                    iap = if (childCount > 1) {
                        (2 - i) * ((height / 2 - ih) / 3) + (height / 2) * i
                    } else {
                        (height - ih) / 2
                    }
                }
                else -> {
                    iw = (CredentialsModel.D300.default.width * scale).toInt()
                    ih = (CredentialsModel.D300.default.height * scale).toInt()

                    ial = (width - iw) / 2
                    iap = (height - ih) / 2
                }
            }
            val childView = getChildAt(i)
            childView.layout(ial, iap, iw + ial, ih + iap)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For example, with a measured width of 500, a page width of 2000 and a page height of
        // 2800, scale is 0.25 and the height becomes 700.
        scale = measuredWidth.toFloat() / pageMode.width
        setMeasuredDimension(measuredWidth, (pageMode.height * scale).toInt())
    }

    fun setData(picBean: ArrayList<PictureBean>) {
        // Children are replaced, one per bean, and list order sets the stacking order in onLayout.
        removeAllViews()
        picBean.forEach {
            val ivChild = ImageView(context)
            var rotation = it.cutShape.rotation
            // This is the same rotation rule as ImgPuzzleItemVM.loadBitmap, and the two must
            // change together. A landscape cut at 90 becomes 0, and a portrait cut at 0 becomes
            // -90.
            if (picMode == Mode.PictureMode.ID_CARD || picMode == Mode.PictureMode.BANK_CARD) {
                if (it.cutShape.fullPointHeight <= it.cutShape.fullPointWidth) {
                    // 已横向旋转的图片再转回一次
                    val degree = rotation % 360
                    // Kotlin's % keeps the sign, so for example -90 gives -90 and does not match
                    // here.
                    if (degree == 90 || degree == 270) {
                        rotation -= 90
                    }
                } else {
                    rotation -= 90
                }
            }
            addView(ivChild)
            // The image is loaded from editPath with FIT_CENTER and rotated by the adjusted angle.
            ImageLoader.loadTransformedImage(it.cutShape.editPath, ivChild, ScaleType.FIT_CENTER, 0, 0, RotateTransformation(context, rotation.toFloat()))
        }
    }

}
