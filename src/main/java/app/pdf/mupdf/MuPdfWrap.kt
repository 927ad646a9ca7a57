/*
 * Converts between images and PDFs with MuPDF: path2Pdf adds one page per readable image and saves
 * the result, pdf2Image renders pages to cached JPEG files, and getPageCount only counts pages.
 * Each method builds its own MuPdfDocument from a PdfBean and checks passwordValid before touching
 * pages, returning false, an empty list or 0 when it fails. The work is blocking file and image
 * I/O, including a synchronous Glide get(), so it belongs on a background thread.
 */
package app.pdf.mupdf

import android.graphics.Bitmap
import app.util.AppContext
import app.util.BitmapUtils
import app.util.Clock
import app.util2.AppEnvironment
import app.util2.AppLog
import app.util2.DateFormatter
import com.artifex.mupdf.fitz.Buffer
import com.artifex.mupdf.fitz.Image
import com.artifex.mupdf.fitz.Rect
import com.artifex.mupdf.fitz.android.AndroidDrawDevice
import java.io.File
import android.graphics.BitmapFactory
import app.common.tools.text.TextBuilder
import com.bumptech.glide.Glide

class MuPdfWrap {

    /**
     * Pixel size of the image file from its header; -1 x -1 when it cannot be read.
     */
    private fun readSize(path: String): android.util.Size {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        return android.util.Size(options.outWidth, options.outHeight)
    }

    /**
     * 将图片路径列表写入PDF
     */
    fun path2Pdf(
        pdfBean: PdfBean,
        totalCount: Int,
        imagePathProvider: ((Int) -> String)
    ): Boolean {
        // When originalPath names an existing file, its pages stay and the images are appended
        // after them. Otherwise the pages go into a new empty document.
        val document = MuPdfDocument.create(pdfBean)
        if (!document.passwordValid) {
            return false
        }

        val start = DateFormatter.defaultFormatter.now()
        AppLog.logger.debug("test-lg","MuPdfWrap path2Pdf start")
        var saved = false
        // imagePathProvider is called once for each index from 0 to totalCount - 1.
        for (index in 0 until totalCount) {
            val pageStart = DateFormatter.defaultFormatter.now()
            var calTime = pageStart
            var path = imagePathProvider.invoke(index)
            val size = readSize(path)
            // Unreadable images are skipped without a page. saved turns true once any image is
            // readable, so the result is false when none are, even though the file is still
            // written below.
            if (size.width < 0 || size.height < 0) {
                continue
            }
            saved = true

            val pageWidth = document.pageSize.first
            val pageHeight = document.pageSize.second

            // Example: a 4000 by 3000 image (12,000,000) against a 600 by 800 page (480,000)
            // exceeds 1,920,000, so the image is reloaded through Glide aimed at 1200 by 1600 and
            // re-saved as a quality 80 JPEG in the cache directory.
            val memSize = size.width * size.height
            val pageSize = pageWidth * pageHeight
            //原图尺寸大于该页面尺寸4倍，则主动压缩
            if(memSize > pageSize * 4) {
                val sampleW = pageWidth * 2
                val sampleH = pageHeight * 2
                // get() blocks until Glide has decoded the bitmap, and skipMemoryCache keeps this
                // large bitmap out of Glide's memory cache.
                val bitmap = Glide.with(AppContext.getContext()).load(path).asBitmap()
                    .skipMemoryCache(true).into(sampleW, sampleH).get()
                // From here on, path points at the compressed copy, and that copy is what Image
                // reads below.
                path = AppEnvironment.cacheDir + File.separator + DateFormatter.defaultFormatter.now() + ".jpg"
                BitmapUtils.saveToFile(bitmap, path, Bitmap.CompressFormat.JPEG, 80)
                calTime = DateFormatter.defaultFormatter.now()
                AppLog.logger.debug("test-lg","MuPdfWrap path2Pdf index $index Compress ${calTime - pageStart}")
            }

            val imagePath = path
            var useTime = DateFormatter.defaultFormatter.now()
            AppLog.logger.debug("test-lg","MuPdfWrap path2Pdf index $index imagePathProvider ${useTime - calTime}")

            val doc = document.document

            val insertStart = Clock.currentTime()
            val image = Image(imagePath)
            // addImage stores the image in the document and returns a reference. The resource
            // dictionary below names that reference image, matching the /image Do operator in the
            // content stream.
            val imageObj = doc.addImage(image)
            AppLog.logger.warn("test-lg","MuPdfWrap path2Pdf bitmap2Page insert ${Clock.currentTime() - insertStart}")
            val width = image.width
            val height = image.height

            val imageDict = doc.newDictionary()
            imageDict.put("image", imageObj)

            val resources = doc.newDictionary()
            resources.put("XObject", imageDict)

            val content = Buffer()
            val drawWidth = document.pageSize.first
            val drawHeight = document.pageSize.second

            // Dividing by the larger ratio fits the whole image inside the page with its aspect
            // ratio kept, enlarging small images too. Example: a 1000 by 500 image on a 600 by 800
            // page gives ratios 1.67 and 0.625, so it is drawn 600 by 300 at x 0, y 250.
            val xScale = width.toDouble() / drawWidth.toDouble()
            val yScale = height.toDouble() / drawHeight.toDouble()
            val scale = Math.max(xScale, yScale)
            val scaledW = width.toDouble() / scale
            val scaledH = height.toDouble() / scale
            val w = scaledW.toInt()
            val h = scaledH.toInt()
            val x = Math.max((drawWidth.toDouble() - scaledW).toInt() / 2, 0)
            val y = Math.max((drawHeight.toDouble() - scaledH).toInt() / 2, 0)
            // In PDF, cm maps the image's unit square to w by h at offset x,y, and q and Q keep
            // that matrix change local to this drawing.
            val imgText = String.format("q %d 0 0 %d %d %d cm /image Do Q", w, h, x, y)
            content.writeLine(imgText)
            // The page box is the full pageSize with rotation 0, the resources supply the image,
            // and insertPage at -1 appends the page after the existing ones.
            val pageObj = doc.addPage(
                Rect(
                    0.0f,
                    0.0f,
                    document.pageSize.first.toFloat(),
                    document.pageSize.second.toFloat()
                ), 0, resources, content
            )
            doc.insertPage(-1, pageObj)
            AppLog.logger.debug("test-lg","MuPdfWrap path2Pdf index $index onePage use time ${DateFormatter.defaultFormatter.now() - pageStart}")
        }
        AppLog.logger.info("test-lg","MuPdfWrap path2Pdf for time ${Clock.currentTime() - start}")
        val saveStart = DateFormatter.defaultFormatter.now()
        val file = File(document.pdfBean.savePath)

        // Any previous file at savePath is removed before saving, so each call replaces it.
        if (file.exists()) {
            file.delete()
        }
        file.createNewFile()

        val options = StringBuilder()
        val password = document.pdfBean.pdfSetting.encryptPwd
        // An empty encryptPwd saves with no options. Otherwise MuPDF's write options turn on
        // encryption with that user password.
        if (password.isNotEmpty()) {
            options.append("encrypt=yes,user-password=" + password)
        }
        document.document.save(
            document.pdfBean.savePath,
            options.toString()
        )
        AppLog.logger.debug("test-lg","MuPdfWrap save ${Clock.currentTime() - saveStart}")
        // destroy frees the native document, so the MuPdfDocument must not be used after this.
        document.document.destroy()
        return saved
    }


    /**
     * @param callback 回调路径参数
     * @return 转换的图片列表
     */
    fun pdf2Image(
        pdfPath: String,
        pageCount: Int = 0,
        decodePwd: String = "",
        callback: ((String, Int, Int) -> Boolean)? = null
    ): List<String> {
        val result = mutableListOf<String>()
        val document =
            MuPdfDocument.create(PdfBean(originalPath = pdfPath, decodePwd = decodePwd))
        if (!document.passwordValid) {
            return emptyList()
        }
        val start = DateFormatter.defaultFormatter.now()
        AppLog.logger.debug("test-lg","MuPdfWrap pdf2Image start")
        val count = document.document.countPages()
        // Example: with 10 pages, pageCount 3 renders 3, while 0 (the default), a negative value
        // or 20 renders all 10.
        val targetCount = if (pageCount in 1..count) pageCount else count

        for (index in 0 until targetCount) {
            val pageStart = DateFormatter.defaultFormatter.now()
            val page = document.document.loadPage(index)
            // Rendered pages are cached in a folder named by the source path's hash, so a later
            // call for the same path reuses existing page_N.jpg files instead of drawing again.
            val fileDir = AppEnvironment.cacheDir + "/" + document.cacheKey
            val cachePath = "$fileDir/page_$index.jpg"
            if(!TextBuilder.fileExists(cachePath)) {
                val bitmap = AndroidDrawDevice.drawPage(page, 120.0f)
                val saveStart = DateFormatter.defaultFormatter.now()
                BitmapUtils.saveToFile(bitmap, cachePath, Bitmap.CompressFormat.JPEG, 100)
                AppLog.logger.debug("test-lg","MuPdfWrap page2FilePath save file ${DateFormatter.defaultFormatter.now() - saveStart}")
            }
            // The callback gets the cached path, the zero-based index and targetCount, which lets
            // the caller report progress or stop early.
            if(callback != null && !callback.invoke(cachePath, index, targetCount)) {
                //回调返回false时停止解析，返回空列表
                return emptyList()
            }
            // The list keeps page order, with one path per page up to targetCount.
            result.add(cachePath)

            AppLog.logger.warn("test-lg","MuPdfWrap pdf2Image index $index use time ${Clock.currentTime() - pageStart}")
        }
        document.document.destroy()
        AppLog.logger.debug("test-lg","MuPdfWrap pdf2Image end use time ${Clock.currentTime() - start}")
        return result
    }

    /**
     * 获取文件页数
     */
    fun getPageCount(pdfPath: String): Int {
        val document =
            MuPdfDocument.create(PdfBean(originalPath = pdfPath))
        // A wrong or missing password gives 0. A missing file also gives 0, since it opens an
        // empty new document.
        if (!document.passwordValid) {
            return 0
        }
        val pageCount = document.document.countPages()
        document.document.destroy()
        document.document.destroy()
        return pageCount
    }
}
