/*
 * Draws a two-by-two table, runs it from the camera's Excel mode through the editor's recognise
 * button, and follows the result to the stored workbook and the record list. The tourist login and
 * the single granted use must come before the click, because the test checks afterwards that
 * exactly that one use was taken. The preview intent's id ties the later steps together: it finds
 * the stored record, its workbook file and its list title. The title is then reopened in the
 * preview. Every wait goes through waitFor, which moves the paused main looper on in 100 ms steps.
 */
package com.cf.scan.modules.excelocr.excelocrrecord

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.excel.repo.ExcelResultRepo
import com.cf.scan.common.Mode
import com.cf.scan.modules.garririo.edit.ImgProcessActivity
import com.cf.scan.modules.photograph.PhotoGraphActivity
import com.cf.scan.modules.photograph.PictureBean
import com.cmcm.notemaster.R
import com.cf.scan.modules.excelocr.preview.ExcelOcrPreviewActivity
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
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.time.Duration

/** Table OCR as the camera's Excel mode runs it in the image editor, through OcrExcelGate for a user given paid uses, then the record list. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExcelOcrRecordTest {

    /**
     * Walks the view tree depth-first and joins the text of every TextView, each followed by a
     * newline, so one string holds everything the screen shows.
     */
    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString() + "\n"
        is ViewGroup -> (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) }
        else -> ""
    }

    /** Runs the main looper, letting its clock move on (the editor's crop animation), until [cond] holds. */
    private fun waitFor(cond: () -> Boolean) {
        // The 20-second cap uses the wall clock; when it runs out, check throws
        // IllegalStateException with "timed out" and the test fails.
        val end = System.currentTimeMillis() + 20_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // idleFor moves the paused looper's clock on, so delayed posts such as animations
            // fire; the short sleep lets background threads make progress between passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    @Test
    fun tableImageBecomesAnExcelRecordTheListShows() {
        CloudTestServer.touristLogin()
        CloudTestServer.grant("biaogeshibie", 1)
        val app = RuntimeEnvironment.getApplication()
        // Declares a camera and grants camera and storage permissions before any activity is
        // built.
        shadowOf(app.packageManager).setSystemFeature("android.hardware.camera", true)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)

        // A photographed table: a white sheet on a dark desk.
        val bitmap = Bitmap.createBitmap(1600, 760, Bitmap.Config.ARGB_8888)
        // The sheet is 1600x760 with a white rectangle inset by 60 px. Text rows sit at y=300 and
        // y=540 and columns at x=160 and x=900, which gives a 2x2 table with PARIS in zero-based
        // row 1, column 1.
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(30, 30, 30))
        canvas.drawRect(60f, 60f, 1540f, 700f, Paint().apply { color = Color.WHITE })
        val paint = Paint().apply { color = Color.BLACK; textSize = 120f; isAntiAlias = true }
        canvas.drawText("NAME", 160f, 300f, paint); canvas.drawText("CITY", 900f, 300f, paint)
        canvas.drawText("ALICE", 160f, 540f, paint); canvas.drawText("PARIS", 900f, 540f, paint)
        // nanoTime in the name gives every run its own file.
        val file = File(app.filesDir, "exceltest${System.nanoTime()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }

        val caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Only sets the camera's mode. The camera intent it queues is popped and dropped on the
        // next line, so the following nextStartedActivity is the editor's intent.
        PhotoGraphActivity.startTakePicture(caller, Mode.PictureMode.EXCEL_OCR) // the camera's mode
        shadowOf(caller).nextStartedActivity
        // PictureBean.name carries the full file path.
        val picture = PictureBean().apply { name = file.path; pictureFrom = Mode.PictureFrom.HOME_TAB }
        ImgProcessActivity.start(caller, null, arrayListOf(picture))
        val editor = Robolectric.buildActivity(ImgProcessActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        waitFor { editor.findViewById<View>(R.id.img_txt_recognize) != null }
        editor.findViewById<View>(R.id.img_txt_recognize).performClick()
        // peek leaves the intent queued, so the next line can still take it and read its extras.
        waitFor { shadowOf(editor).peekNextStartedActivity()?.component?.className == ExcelOcrPreviewActivity::class.java.name }
        assertEquals(1, CloudTestServer.used("biaogeshibie"))
        // The preview intent carries the record id under "item_db_file_id"; !! fails the test if
        // it is missing.
        val id = shadowOf(editor).nextStartedActivity.getStringExtra("item_db_file_id")!!
        // Polls until the repository returns a record with this id, since it may not be stored yet
        // when the preview starts.
        waitFor { ExcelResultRepo.findByFileId(id).fileId == id }
        val bean = ExcelResultRepo.findByFileId(id)
        // Opens the stored .xlsx with Apache POI and reads its first sheet.
        val sheet = XSSFWorkbook(File(bean.getPath()).inputStream()).getSheetAt(0)
        assertEquals("PARIS", sheet.getRow(1).getCell(1).stringCellValue)

        val shown = Robolectric.buildActivity(ExcelOcrRecordActivity::class.java).setup()
        // Builds the list title as "Excel_" plus createTime in the pattern yyyyMMdd_HH.mm.ss, so
        // the list must show the stored timestamp in that format.
        val title = "Excel_" + SimpleDateFormat("yyyyMMdd_HH.mm.ss", Locale.SIMPLIFIED_CHINESE).format(Date(bean.createTime))
        waitFor { texts(shown.get().window.decorView).contains(title) }
        // Turned: the screen is made again on its kept list, and the record still shows once.
        val records = shown.recreate().get()
        // Waits a fixed second so that any reload after recreation has time to add a duplicate row
        // before the rows are counted.
        val end = System.currentTimeMillis() + 1000
        waitFor { System.currentTimeMillis() > end }
        // Splitting on the title gives n+1 pieces for n occurrences, so size-1 is the number of
        // times the title appears, and it must be exactly one.
        assertEquals(1, texts(records.window.decorView).split(title).size - 1)
        ExcelOcrRecordActivity.openPreview(records, id, title)
        val preview = Robolectric.buildActivity(ExcelOcrPreviewActivity::class.java, shadowOf(records).nextStartedActivity).setup().get()
        // Passes once the preview has loaded the record with the same id.
        waitFor { preview.excelResult?.fileId == id }
    }
}
