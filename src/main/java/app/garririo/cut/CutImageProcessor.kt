/*
 * Produces the perspective-corrected crop of a PictureBean's image and writes the results under
 * AppEnvironment.editDir, recording their paths in bean.cutShape. The entry point is
 * prepareBitmap. On first use it detects corners on a screen-sized decode and stores them together
 * with that decode's size. Unless the whole image is selected, it then crops a bitmap decoded by
 * ImageResizer, and cropBitmap rescales the stored corners to fit it. Each save first deletes the
 * previous edit file, then names the new one by the current time in milliseconds.
 */
package app.garririo.cut

import android.graphics.Bitmap
import android.graphics.PointF
import app.edit.compress.ImageCompressor
import app.file.FileUtils
import base.scan.feature.image.resize.ImageResizer
import app.util.BitmapUtils
import app.util.ScreenUtils
import app.util2.AppEnvironment
import app.util2.AppLog
import app.util2.DateFormatter
import com.cf.scan.core.Scanner
import com.cf.scan.img.utils.ImageProcessUtils
import com.cf.scan.modules.garririo.edit.dataex.CutShapeEx
import com.cf.scan.modules.photograph.PictureBean
import java.io.File

/**
 * 裁剪图片处理类
 *
 * @see Scanner
 *
 */
object CutImageProcessor {

    /**
     * Returns the full decode when cutShape selects all, otherwise the cropped bitmap. Returns
     * null when a decode fails.
     */
    fun prepareBitmap(
        bean: PictureBean
    ): Bitmap? {
        var bitmap: Bitmap?

        if (!bean.cutShape.hasValue()) {
            bitmap = loadOriginal(bean)?: return null

            //设置默认角点
            bean.cutShape.rotation = BitmapUtils.helper.readRotation(bean.name)
            // Corners are stored with this decode's width and height so that cropBitmap can map
            // them onto a bitmap of a different size.
            val defaultPoints = detectCorners(bitmap)
            bean.cutShape.setPoints(defaultPoints, bitmap.width, bitmap.height)

            if (bean.cutShape.isSelectAll) {
                saveEditFile(bean.cutShape, bitmap)
                return bitmap
            } else {
                // This decode is used only for corner detection; the crop below decodes the file
                // again.
                bitmap.recycle()
            }
        } else {
            if (bean.cutShape.isSelectAll) {
                bitmap = loadOriginal(bean) ?: return null
                saveEditFile(bean.cutShape, bitmap)
                return bitmap
            }
        }
        bitmap = ImageResizer.loadBitmap(bean.name)?: return null
        return cropBitmap(bitmap, bean.cutShape)
    }


    /**
     * 加载原始图片
     *
     * @param bean 图片PictureBean对象
     * @return bitmap
     */
    fun loadOriginal(bean: PictureBean): Bitmap? {
        // Asks decodeSampledBitmap for twice the screen width and height.
        return BitmapUtils.helper.decodeSampledBitmap(
            bean.name,
            ScreenUtils.getScreenSize().width * 2,
            ScreenUtils.getScreenSize().height * 2
        )
    }

    /**
     * 保存裁剪图编辑图&缩略图
     */
    fun saveEditImages(
        bitmap: Bitmap,
        bean: PictureBean
    ) {
        // Both file names use one timestamp, so an edit image and its thumbnail share a prefix.
        val nowTime = DateFormatter.defaultFormatter.currentTimeMillis()

        //编辑图保存
        //删除上次编辑图片
        FileUtils.FileHelper.deleteFilePath(bean.cutShape.editPath)
        //拼接保存路径
        bean.cutShape.editPath = AppEnvironment.editDir + File.separator + nowTime + "_edit.jpg"

        val start = DateFormatter.defaultFormatter.currentTimeMillis()
        //裁剪图保存到本地
        ImageProcessUtils.saveBitmap(bitmap, bean.cutShape.editPath)
        AppLog.logger.log("test-lg", "保存裁剪图耗时 " + (DateFormatter.defaultFormatter.currentTimeMillis() - start))

        //缩略图保存
        //删除上次缩略图片
        FileUtils.FileHelper.deleteFilePath(bean.cutShape.editThumbnailPath)
        bean.cutShape.editThumbnailPath =
            AppEnvironment.editDir + File.separator + nowTime + "_thumbnail.jpg"

        val start3 = DateFormatter.defaultFormatter.currentTimeMillis()
        // This must run after saveBitmap, because the thumbnail is compressed from the file at
        // editPath.
        ImageCompressor.compress(
            bean.cutShape.editPath, bean.cutShape.editThumbnailPath, 1024, 1080, 1920
        )
        AppLog.logger.log(
            "test-lg",
            "压缩裁剪图耗时 " + (DateFormatter.defaultFormatter.currentTimeMillis() - start3)
        )
    }

    /**
     * 根据cutShape四个角点裁剪Bitmap图片，效果未裁剪前四个角
     */
    fun cropBitmap(bitmap: Bitmap, ex: CutShapeEx): Bitmap {
        val start = DateFormatter.defaultFormatter.currentTimeMillis()
        //获取扩大系数，用于将四个角点转换为原始图片上的点
        val fx = bitmap.width.toFloat() / ex.fullPointWidth
        val fy = bitmap.height.toFloat() / ex.fullPointHeight

        //获取四个角点
        val points = ex.toPoints()

        //convert point
        if (points.size == 8) {
            // Visits the four x,y pairs at indices 0, 2, 4 and 6, scaling x by fx and y by fy.
            var i = 0
            while (i < 7) {
                points[i] = points[i] * fx
                points[i + 1] = points[i + 1] * fy
                i += 2
            }
        }

        // The order is top-left, top-right, bottom-left, bottom-right, the same order
        // detectCorners writes.
        val topLeft = PointF(points[0], points[1])
        val topRight = PointF(points[2], points[3])
        val bottomLeft = PointF(points[4], points[5])
        val bottomRight = PointF(points[6], points[7])

        //校正Bitmap
        val quadrangle = Scanner.Quadrangle(topLeft, topRight, bottomLeft, bottomRight)
        val result = Scanner.getTransformed(bitmap, quadrangle)

        val start2 = DateFormatter.defaultFormatter.currentTimeMillis()
        AppLog.logger.log("test-lg", "裁剪耗时 " + (start2 - start))

        //保存裁剪图
        saveEditFile(ex, result)
        AppLog.logger.log(
            "test-lg",
            "保存裁剪图耗时 " + (DateFormatter.defaultFormatter.currentTimeMillis() - start2)
        )

        return result
    }

    /**
     * 保存编辑图
     */
    fun saveEditFile(ex: CutShapeEx, bitmap: Bitmap) {
        //删除上次编辑路径图片
        FileUtils.FileHelper.deleteFilePath(ex.editPath)

        //获取编辑保存路径
        ex.editPath =
            AppEnvironment.editDir + File.separator + DateFormatter.defaultFormatter.currentTimeMillis() + "_edit.jpg"

        //保存图片
        ImageProcessUtils.saveBitmap(bitmap, ex.editPath)
    }

    /**
     * 滤镜处理图片
     */
    fun applyFilter(bitmap: Bitmap, type: Scanner.FilterType): Bitmap {
        // Locking on the CutImageProcessor object keeps applyFilter and adjustBrightness from
        // calling Scanner concurrently.
        synchronized(this) {
            return Scanner.filter(bitmap, type)
        }
    }

    /**
     * 亮度调节
     */
    fun adjustBrightness(bitmap: Bitmap, alpha: Float): Bitmap {
        synchronized(this) {
            return Scanner.brightnessImage(bitmap, alpha)
        }
    }

    /**
     * 调用各种优化功能 反差、明亮、锐化。（亮度&对比度 & 清晰度）
     */
    fun enhanceBitmap(bitmap: Bitmap, bean: PictureBean): Bitmap {
        //反差
        val contrastBitmap = Scanner.saturationImage(bitmap, bean.cutShape.contrast)

        //明亮
        val brightnessBitmap = adjustBrightness(contrastBitmap, bean.cutShape.luminance)

        //锐化
        return Scanner.sharpenImage(brightnessBitmap, bean.cutShape.refined)
    }

    //计算该Bitmap的四个角的位置点
    fun detectCorners(bitmap: Bitmap): FloatArray {
        // Packs the quadrangle into the 8-float x,y layout that setPoints receives and cropBitmap
        // reads.
        val quadrangle: Scanner.Quadrangle = Scanner.getQuadrangle(bitmap)
        val points = FloatArray(8)
        points[0] = quadrangle.topLeft.x
        points[1] = quadrangle.topLeft.y
        points[2] = quadrangle.topRight.x
        points[3] = quadrangle.topRight.y
        points[4] = quadrangle.bottomLeft.x
        points[5] = quadrangle.bottomLeft.y
        points[6] = quadrangle.bottomRight.x
        points[7] = quadrangle.bottomRight.y
        return points
    }
}
