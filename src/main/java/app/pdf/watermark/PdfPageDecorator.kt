/*
 * Draws sticker bitmaps, a tiled diagonal text watermark and a page-number label onto a caller's
 * Canvas. The three Paint objects are mutable singletons shared by every call, so changing one
 * affects all later drawing, including the getTextBounds measurements taken from them.
 * drawWatermark leaves the canvas translated and rotated, so callers wanting the original
 * transform must save and restore around it. Later draws cover earlier ones, so call order sets
 * the layering.
 */
package app.pdf.watermark

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import app.pdf.edit.sticker.StickerItem
import com.cf.baselib.util.DensityUtil
import com.cf.scan.modules.pdf.core.PdfPageNumGravity
import kotlin.math.sqrt

/**
 * 绘制印章、水印、页码
 */
object PdfPageDecorator {

    /**
     * Alpha is set after color because assigning color also replaces alpha with the opaque value
     * parseColor yields. 89.25 truncates to 89 of 255.
     */
    var watermarkPaint: Paint = Paint().apply {
        textSize = DensityUtil.spToPx(12f).toFloat()
        color = Color.parseColor("#e3e3e3")
        textAlign = Paint.Align.CENTER
        alpha = 89.25.toInt()
        isAntiAlias = true
    }

    var blackPaint: Paint = Paint().apply {
        textSize = DensityUtil.dpToPx(12f)
            .toFloat()
        color = Color.BLACK
        textAlign = Paint.Align.CENTER
        isAntiAlias = true
    }

    var pageNumPaint: Paint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#979797")
        textSize = DensityUtil.spToPx(15f)
            .toFloat()
    }

    /**
     * Only stickers with a bitmap are drawn, in the map's insertion order, so later entries land
     * on top. Each matrix is copied before postScale, so the sticker's own matrix is untouched.
     * With scale 2, a point the sticker maps to (10, 5) ends at (20, 10). pageNumPaint is passed
     * as the bitmap paint.
     */
    fun drawStickers(canvas: Canvas, stickerItemMap: LinkedHashMap<Int, StickerItem>, scale: Float) {
        if (stickerItemMap.size == 0) {
            return
        }
        val stickerListList = mutableListOf<StickerItem>()
        for (sticker in stickerItemMap.values) {
            if (sticker.bitmap != null) {
                stickerListList.add(sticker)
            }
        }

        for (sticker in stickerListList) {
            val matrix = Matrix(sticker.matrix)
            matrix.postScale(scale, scale)
            canvas.drawBitmap(sticker.bitmap!!, matrix, pageNumPaint)
        }
    }

    fun drawWatermark(canvas: Canvas, water: String, size: Int) {
        var startWaterX: Int
        val subSpace = 80
        if (water.isNotEmpty()) {
            val textBounds = Rect()
            watermarkPaint.getTextBounds(water, 0, water.length, textBounds)
            // scaleCanvas is the diagonal of a size-by-size square. For size 1000 it is about
            // 1414.2, so the origin moves to about (-494.2, 494.2) before the -45 degree turn, and
            // tiling covers 0 to 1414 on both rotated axes. size*size*2 is Int math and overflows
            // once size exceeds 32767.
            val scaleCanvas = sqrt((size * size * 2).toFloat())
            canvas.translate(
                size - scaleCanvas - subSpace,
                scaleCanvas - size + subSpace
            )
            canvas.rotate(-45f)

            startWaterX = 0
            // Columns step by text width plus 80 and rows by text height plus 80. index restarts
            // for each column, and odd rows shift right by half the text width, giving a staggered
            // layout. Empty text draws nothing and leaves the canvas unchanged.
            while (startWaterX <= scaleCanvas.toInt()) {
                var index = 0

                var startWaterY = 0
                while (startWaterY <= scaleCanvas.toInt()) {
                    if (index % 2 == 0) {
                        canvas.drawText(
                            water,
                            startWaterX.toFloat(),
                            startWaterY.toFloat(),
                            watermarkPaint
                        )
                    } else {
                        canvas.drawText(
                            water,
                            (startWaterX + textBounds.width() / 2).toFloat(),
                            startWaterY.toFloat(),
                            watermarkPaint
                        )
                    }
                    startWaterY =
                        (startWaterY + subSpace + textBounds.height()).toInt()
                    index++
                }
                startWaterX =
                    (startWaterX + textBounds.width() + subSpace).toInt()
            }
        }
    }

    fun drawPageNumber(
        canvas: Canvas,
        pageNumGravity: PdfPageNumGravity,
        num: String,
        pageWidth: Int,
        pageHeight: Int,
    ) {
        // pageNumPaint keeps the default left alignment, so each x is the text's left edge, while
        // the baseline sits padding above the bottom plus half the text height. With pageWidth
        // 600, text width 20 and padding 45 px, LEFT starts at 55, CENTER at 290 (spanning 290 to
        // 310), and RIGHT at 545, so that text ends at 565.
        val padding = DensityUtil.dpToPx(15f)
        val fontRect = Rect()
        pageNumPaint.getTextBounds(num, 0, num.length, fontRect)//获取字的宽高
        when (pageNumGravity) {
            PdfPageNumGravity.LEFT -> {
                canvas.drawText(
                    num,
                    padding + (fontRect.width() / 2f),
                    pageHeight - padding + (fontRect.height() / 2f),
                    pageNumPaint
                )
            }
            PdfPageNumGravity.CENTER -> {
                canvas.drawText(
                    num,
                    (pageWidth - fontRect.width()) / 2f,
                    pageHeight - padding + (fontRect.height() / 2f),
                    pageNumPaint
                )
            }
            PdfPageNumGravity.RIGHT -> {
                canvas.drawText(
                    num,
                    pageWidth - padding - fontRect.width() / 2f,
                    pageHeight - padding + (fontRect.height() / 2f),
                    pageNumPaint
                )
            }
            // any other gravity draws no page number
            else -> {
            }
        }
    }
}
