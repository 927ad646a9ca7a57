package app.scan.picture.util

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ocr.OcrRepositoryHolder
import com.cf.scan.repo.filecore.FileType
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.modules.ocr.OcrResultActivity
import com.cf.scan.modules.login.LoginActivity
import org.robolectric.shadows.ShadowToast
import com.cf.scan.modules.ocr.bean.RecognizeResult
import com.cf.scan.modules.translate.TranslateActivity
import com.cf.scan.modules.translate.TranslateViewModel
import androidx.lifecycle.ViewModelProviders
import com.cf.scan.user.User
import com.cmcm.notemaster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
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

/** OCR through OcrWrapper (the code the OCR preview runs once its gate has passed) against the stand-in's tesseract. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrWrapperTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun login() {
        CloudTestServer.touristLogin()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun page(vararg words: String): ResponseFileInfo {
        val bitmap = Bitmap.createBitmap(1400, 220 * words.size + 100, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.BLACK; textSize = 140f; isAntiAlias = true }
        words.forEachIndexed { i, w -> canvas.drawText(w, 60f, 200f + 220f * i, paint) }
        val id = "ocrtest${System.nanoTime()}.jpg"
        val file = File(RuntimeEnvironment.getApplication().cacheDir, id)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return ResponseFileInfo(file.path, FileType.CATEGORY_NORMAL, id)
    }

    /** Runs the wrapper as PreviewOcr does and hands the results to the result screen as it does. */
    private fun recognize(pages: List<ResponseFileInfo>): Pair<List<RecognizeResult>, Int> {
        var out: Pair<List<RecognizeResult>, Int>? = null
        val scene = if (pages.size > 1) "ocr_batch" else "ocr"
        OcrWrapper().recognize(activity, OcrWrapper.OCRRecognizeParam(23, pages, null, false, scene), null) { r, code ->
            out = Pair(r.filterNotNull(), code)
        }
        waitFor { out != null }
        return out!!
    }

    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString() + "\n"
        is ViewGroup -> (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) }
        else -> ""
    }

    private fun resultScreen(results: List<RecognizeResult>): OcrResultActivity {
        OcrResultActivity.start(activity, ArrayList(results))
        val intent = shadowOf(activity).nextStartedActivity
        return Robolectric.buildActivity(OcrResultActivity::class.java, intent).setup().get()
    }

    @Test
    fun batchOfTwoPagesShowsTheirWordsAndSavesDocx() {
        val pages = listOf(page("HELLO", "SCANNER"), page("PURPLE", "MOUNTAIN"))
        val (results, code) = recognize(pages)
        assertEquals(0, code)
        assertEquals(2, results.size)
        assertTrue(results[0].recognizeResult, results[0].recognizeResult.contains("HELLO"))
        assertTrue(results[1].recognizeResult, results[1].recognizeResult.contains("MOUNTAIN"))
        // The docx of each page is downloaded and its row stored.
        val docx = File(OcrRepositoryHolder.repository.resultDir, pages[1].fileId.substringBefore(".") + ".docx")
        waitFor { docx.length() > 0 }
        val screen = resultScreen(results)
        waitFor { texts(screen.window.decorView).contains("HELLO") }
    }

    @Test
    fun copyPutsTheTextOnTheClipboard() {
        val (results, _) = recognize(listOf(page("COPY", "ME")))
        val screen = resultScreen(results)
        screen.findViewById<View>(R.id.img_txt_copy).performClick()
        val clip = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clip.primaryClip!!.getItemAt(0).text.toString().contains("COPY"))
    }

    @Test
    fun imageWithoutTextGivesTheEmptyResult() {
        val (results, code) = recognize(listOf(page()))
        assertEquals(0, code)
        assertEquals("未识别到内容", results.single().recognizeResult)
    }

    @Test
    fun translateReturnsItsAnswerIntoTheResultBox() {
        val (results, _) = recognize(listOf(page("TRANSLATE")))
        val screen = resultScreen(results)
        screen.findViewById<View>(R.id.img_txt_translate).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        val translate = Robolectric.buildActivity(TranslateActivity::class.java, intent).setup().get()
        val vm = ViewModelProviders.of(translate).get(TranslateViewModel::class.java)
        waitFor { vm.selectedTarget.value != null }
        translate.findViewById<View>(R.id.translate_submit).performClick()
        val dest = translate.findViewById<TextView>(R.id.translate_dest_content)
        waitFor { dest.text.isNotEmpty() }
        assertTrue(dest.text.toString(), dest.text.startsWith("[${vm.selectedTarget.value!!.target}] TRANSLATE"))
    }

    @Test
    fun userWithoutLoginIsSentToLogin() {
        val pages = listOf(page("LOGIN"))
        User.instance.clearUserInfo(false)
        var code: Int? = null
        OcrWrapper().recognize(activity, OcrWrapper.OCRRecognizeParam(23, pages, null, false, "ocr"), null) { _, c -> code = c }
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(activity.getString(R.string.common_need_login_tip), ShadowToast.getTextOfLatestToast())
        assertEquals(60012005, code)
    }

    @Test
    fun exportWordStopsAnUnpaidUser() {
        val (results, _) = recognize(listOf(page("WORD")))
        val screen = resultScreen(results)
        screen.findViewById<View>(R.id.ocr_export_as_word).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.use_time_over) }
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }
}
