package com.cf.scan.modules.excelocr.excelocrrecord

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.excel.repo.ExcelResultRepo
import app.scan.picture.util.OcrWrapper
import com.cf.scan.modules.excelocr.preview.ExcelOcrPreviewActivity
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.repo.filecore.FileType
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import standin.cloud.CloudTestServer
import standin.cloud.CloudTestServer.waitFor
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Table OCR as the camera's Excel mode runs it once OcrExcelGate has passed, then the record list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExcelOcrRecordTest {

    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString() + "\n"
        is ViewGroup -> (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) }
        else -> ""
    }

    @Test
    fun tableImageBecomesAnExcelRecordTheListShows() {
        CloudTestServer.touristLogin()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

        val bitmap = Bitmap.createBitmap(1400, 560, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.BLACK; textSize = 120f; isAntiAlias = true }
        canvas.drawText("NAME", 60f, 200f, paint); canvas.drawText("CITY", 800f, 200f, paint)
        canvas.drawText("ALICE", 60f, 440f, paint); canvas.drawText("PARIS", 800f, 440f, paint)
        val id = "exceltest${System.nanoTime()}.jpg"
        val file = File(RuntimeEnvironment.getApplication().cacheDir, id)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }

        var code: Int? = null
        OcrWrapper().recognize(activity, OcrWrapper.OCRRecognizeParam(23,
            listOf(ResponseFileInfo(file.path, FileType.CATEGORY_NORMAL, id)), null, false, "ocr_biaoge"), null) { _, c -> code = c }
        waitFor { code != null }
        assertEquals(0, code)
        waitFor { ExcelResultRepo.findByFileId(id).fileId == id }
        val bean = ExcelResultRepo.findByFileId(id)
        val sheet = XSSFWorkbook(File(bean.getPath()).inputStream()).getSheetAt(0)
        assertEquals("PARIS", sheet.getRow(1).getCell(1).stringCellValue)

        val records = Robolectric.buildActivity(ExcelOcrRecordActivity::class.java).setup().get()
        val title = "Excel_" + SimpleDateFormat("yyyyMMdd_HH.mm.ss", Locale.SIMPLIFIED_CHINESE).format(Date(bean.createTime))
        waitFor { texts(records.window.decorView).contains(title) }
        ExcelOcrRecordActivity.openPreview(records, id, title)
        val preview = Robolectric.buildActivity(ExcelOcrPreviewActivity::class.java, shadowOf(records).nextStartedActivity).setup().get()
        waitFor { preview.excelResult?.fileId == id }
    }
}
