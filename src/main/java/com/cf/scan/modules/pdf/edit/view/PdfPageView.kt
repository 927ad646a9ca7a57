/*
 * An image view that paints page decorations over its image. Stickers go first at scale 1, then
 * the page number placed by its gravity, then the watermark text, so each later layer draws on
 * top.
 */
package com.cf.scan.modules.pdf.edit.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.cf.scan.modules.pdf.core.PdfPageNumGravity
import app.pdf.watermark.PdfPageDecorator
import app.pdf.edit.sticker.StickerItem

class PdfPageView(context: Context, attributeSet: AttributeSet) : AppCompatImageView(context, attributeSet) {
    @JvmField
    var watermark: String = ""

    @JvmField
    var pageNum: String = ""

    @JvmField
    var pageNumGravity: PdfPageNumGravity = PdfPageNumGravity.NONE

    @JvmField
    var stickers: LinkedHashMap<Int, StickerItem> = LinkedHashMap()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no drawable set, no stickers, page number or watermark are drawn.
        drawable ?: return
        PdfPageDecorator.drawStickers(canvas, stickers, 1f)
        PdfPageDecorator.drawPageNumber(canvas, pageNumGravity, pageNum, width, height)
        PdfPageDecorator.drawWatermark(canvas, watermark, height)
    }
}
