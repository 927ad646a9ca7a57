/*
 * Builds the full preview of a page's source image for ImgProcessVM.loadOrgPreviewBmp, and returns
 * null once another page is shown. On a cache miss under the page's name, it decodes the image at
 * up to twice the screen size. It then fills in the crop quadrangle if the page has none, and
 * caches a copy of the image with a white frame. Crop detection therefore runs only when no
 * preview is cached.
 */
package com.cf.scan.modules.garririo.edit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.cf.scan.core.Scanner
import app.util.BitmapUtils
import app.util.ScreenUtils
import app.util2.AppLog
import app.garririo.cut.BitmapCache

internal class OrgPreviewBitmapLoader(private val vm: ImgProcessVM,
                             private val index: Int)
    : () -> Bitmap? {
    override fun invoke(): Bitmap? {
        // 切换页面了，同上 clipBitMap
        if (vm.currentIndex != index) {
            return null
        }
        val bean = vm.imageList[index]
        var bitmap = BitmapCache.getBitmap(bean.name)
        if (bitmap == null) {
            bitmap = BitmapUtils.helper.decodeBitmap(bean.name,
                    ScreenUtils.getScreenSize().width * 2,
                    ScreenUtils.getScreenSize().height * 2)
            bitmap?.also {
                AppLog.logger.log("ImgEditDispose pic.shape", bean.cutShape)
                // The eight floats are stored as top-left, top-right, bottom-left and bottom-right
                // x,y pairs. They are set together with this decoded bitmap's width and height.
                if (!bean.cutShape.hasValue() || !bean.cutShape.hasBackUpPoint()) {
                    //读取图片旋转角度
                    bean.cutShape.rotation = BitmapUtils.helper.readRotation(bean.name)
                    val quadrangle = Scanner.getQuadrangle(it)
                    val points = floatArrayOf(quadrangle.topLeft.x,
                            quadrangle.topLeft.y, quadrangle.topRight.x, quadrangle.topRight.y, quadrangle
                            .bottomLeft.x, quadrangle.bottomLeft.y, quadrangle.bottomRight.x,
                            quadrangle.bottomRight.y)
                    bean.cutShape.backUpPoints = points
                    bean.cutShape.setPoints(points,
                            it.width,
                            it.height)
                    AppLog.logger.log("ImgEditDispose pic.shape1", bean.cutShape)
                }
                try {
                    // The copy uses RGB_565, which has no alpha channel. If creating it throws,
                    // the decoded bitmap is kept without a frame.
                    bitmap = Bitmap.createBitmap(it.width, it.height, Bitmap.Config.RGB_565)
                    val canvas = Canvas(bitmap!!)
                    val paint = Paint()
                    paint.color = Color.WHITE
                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = 2f
                    canvas.drawBitmap(it, 0f, 0f, null)
                    canvas.drawRect(canvas.clipBounds, paint)
                } catch (e: Exception) {
                    bitmap = it
                }
                // The decoded bitmap is recycled only when a framed copy has replaced it, since
                // otherwise it is the result.
                if (bitmap != it) {
                    it.recycle()
                }
            }
            bitmap?.also {
                BitmapCache.putBitmap(bean.name, it)
            }
        }
        return bitmap
    }
}
