/*
 * Drives OCR end to end: page draws words onto a white JPEG, recognize archives the pages and
 * presses the archive screen's OCR action, and the intent it returns feeds results or a real
 * OcrResultActivity. CloudTestServer grants paid uses per feature name and counts the uses spent.
 * The tests read those counts to check that each feature is charged once per page, or not at all
 * when refused. Tests that call OcrWrapper.recognize directly skip the archive screen and check
 * the result code instead.
 */
package app.scan.picture.util

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.archive.model.ArchiveInfo
import app.archive.model.RequestFileInfo
import app.archive.task.ArchiveTask
import app.ocr.OcrRepositoryHolder
import com.cf.scan.common.Mode
import com.cf.scan.databinding.ArchiveFragmentBinding
import com.cf.scan.modules.archive.ArchiveActivity
import com.cf.scan.modules.file.IODispatcher
import com.tencent.mmkv.MMKV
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

/**
 * OCR through OcrWrapper against the stand-in's tesseract, as the archive screen's "export to OCR"
 * runs it once its gate (OcrGate) has passed for a user given paid uses.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OcrWrapperTest {
    private lateinit var activity: AppCompatActivity
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun login() {
        // A fresh tourist login before each test starts the user with no granted uses, so each
        // test grants only what it needs.
        CloudTestServer.touristLogin()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    private fun page(vararg words: String): File {
        // The height gives each word a 170 px line plus a 100 px margin, so two words make a 1400
        // × 440 image and no words a blank 1400 × 100 one.
        val bitmap = Bitmap.createBitmap(1400, 170 * words.size + 100, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.BLACK; textSize = 140f; isAntiAlias = true }
        // Baselines start at y = 200 and step by 170, so with 140 px text the words sit at 200,
        // 370 and so on, inside the height above.
        words.forEachIndexed { i, w -> canvas.drawText(w, 60f, 200f + 170f * i, paint) }
        // The nanoTime suffix gives each page its own file in the shared cache dir.
        val file = File(app.cacheDir, "ocrtest${System.nanoTime()}.jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        // Decoding once on the main thread first sets up the native decoder there.
        assertEquals(1400, BitmapFactory.decodeFile(file.path).width)
        return file
    }

    /** Archives [pages], opens the archive screen as the editor's hand-off does and taps its "export to OCR"; gives the intent of the result screen it opens. */
    private fun recognize(pages: List<File>): Intent {
        // A unique name per call keeps the archives of different tests apart.
        val builder = ArchiveInfo.ArchiveInfoBuilder().setFileType(FileType.JUST_ARCHIVE).apply { name = "Ocrw ${System.nanoTime()}" }
        pages.forEach { builder.addFile(RequestFileInfo(it.path)) }
        var made: ArchiveTask.ArchiveResult? = null
        IODispatcher.submit(ArchiveTask(builder.build())) { made = it }
        // The archive task calls back asynchronously, so its result is awaited before the screen
        // is opened with its id.
        waitFor { made != null }
        val archive = made!!.response!!
        val screen = Robolectric.buildActivity(ArchiveActivity::class.java, Intent(app, ArchiveActivity::class.java)
            .putExtra("extra_archive_target_id", archive.archiveId)
            .putExtra("extra_archive_target_bean_id", archive.fileInfoList.first())
            .putExtra("extra_pic_mode", Mode.PictureMode.FILE_SCAN)).setup().get()
        // Waits until the screen's view model has loaded the archive before its actions are
        // pressed.
        waitFor { screen.viewModel.archiveResponse.value != null }
        val binding: ArchiveFragmentBinding = DataBindingUtil.getBinding(screen.supportFragmentManager.findFragmentById(R.id.archive_fragment)!!.requireView())!!
        binding.archiveAction5.root.performClick()
        // peek leaves the started intent in place so the next call can take it;
        // nextStartedActivity removes it.
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        return shadowOf(screen).nextStartedActivity
    }

    /**
     * Throws if the intent carries no result list, which fails the test at that point.
     */
    private fun results(intent: Intent) = intent.getParcelableArrayListExtra<RecognizeResult>("ocr_result_list")!!

    /**
     * Concatenates the text of every TextView under v, depth first, each followed by a newline, so
     * a search for one word covers the whole screen.
     */
    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString() + "\n"
        is ViewGroup -> (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) }
        else -> ""
    }

    private fun resultScreen(intent: Intent): OcrResultActivity =
        Robolectric.buildActivity(OcrResultActivity::class.java, intent).setup().get()

    @Test
    fun batchOfTwoPagesShowsTheirWordsTypesetAndSavesDocx() {
        // Two uses for two pages; a count of 2 afterwards shows each page is charged once.
        CloudTestServer.grant("piliangshibie", 2)
        val shown = recognize(listOf(page("HELLO", "SCANNER"), page("PURPLE", "MOUNTAIN")))
        val results = results(shown)
        assertEquals(2, results.size)
        assertEquals(2, CloudTestServer.used("piliangshibie"))
        // The recognised lines as they stand, and typeset: the lines of a paragraph joined.
        assertEquals("HELLO\nSCANNER", results[0].recognizeResultBeforeTypeset)
        assertEquals("HELLO SCANNER", results[0].recognizeResult)
        assertTrue(results[1].recognizeResult, results[1].recognizeResult.contains("MOUNTAIN"))
        // The docx of each page is downloaded and its row stored.
        val docx = File(OcrRepositoryHolder.repository.resultDir, results[1].fileInfo.fileId.substringBefore(".") + ".docx")
        // The download finishes after the results are delivered, so the file is awaited until it
        // has content.
        waitFor { docx.length() > 0 }
        val screen = resultScreen(shown)
        waitFor { texts(screen.window.decorView).contains("HELLO") }
    }

    @Test
    fun theServiceRefusesAnUnpaidUsersOcrPastTheGate() {
        var out: Pair<List<RecognizeResult?>, Int>? = null
        // No uses were granted, so this call is refused: the result list is empty, code 60012004
        // comes back and no ocr use is counted.
        OcrWrapper().recognize(activity, OcrWrapper.OCRRecognizeParam(23, listOf(ResponseFileInfo(page("UNPAID").path, FileType.CATEGORY_NORMAL, "unpaid.jpg")), null, false, "ocr"), null) { r, code ->
            out = Pair(r, code)
        }
        waitFor { out != null }
        assertEquals(60012004, out!!.second)
        assertTrue(out!!.first.isEmpty())
        assertEquals(0, CloudTestServer.used("ocr"))
    }

    @Test
    fun copyPutsTheTextOnTheClipboard() {
        CloudTestServer.grant("ocr", 1)
        val screen = resultScreen(recognize(listOf(page("COPY", "ME"))))
        screen.findViewById<View>(R.id.img_txt_copy).performClick()
        val clip = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clip.primaryClip!!.getItemAt(0).text.toString().contains("COPY"))
    }

    @Test
    fun imageWithoutTextGivesTheEmptyResult() {
        CloudTestServer.grant("ocr", 1)
        // A page with no words is a blank 1400 × 100 image, and its single result holds the
        // expected no-content text rather than an empty string.
        assertEquals("未识别到内容", results(recognize(listOf(page()))).single().recognizeResult)
    }

    @Test
    fun translateReturnsApertiumsSpanishIntoTheResultBox() {
        CloudTestServer.grant("ocr", 1)
        CloudTestServer.grant("ocr_for_translate", 1)
        // The target the user chose last time, which the translate screen restores.
        MMKV.defaultMMKV().putString("key_last_select_dest", "es")
        val screen = resultScreen(recognize(listOf(page("THE HOUSE IS BIG"))))
        screen.findViewById<View>(R.id.img_txt_translate).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        val translate = Robolectric.buildActivity(TranslateActivity::class.java, intent).setup().get()
        val vm = ViewModelProviders.of(translate).get(TranslateViewModel::class.java)
        // The restored target is set asynchronously, so submit is pressed only after it reads es.
        waitFor { vm.selectedTarget.value?.target == "es" }
        translate.findViewById<View>(R.id.translate_submit).performClick()
        val dest = translate.findViewById<TextView>(R.id.translate_dest_content)
        waitFor { dest.text.isNotEmpty() }
        assertTrue(dest.text.toString(), dest.text.toString().lowercase().contains("casa"))
        // This single translation spends exactly one ocr_for_translate use.
        assertEquals(1, CloudTestServer.used("ocr_for_translate"))
    }

    @Test
    fun aPairApertiumDoesNotShipGetsTheUnknownTargetToast() {
        CloudTestServer.grant("ocr", 1)
        MMKV.defaultMMKV().putString("key_last_select_dest", "de")
        val screen = resultScreen(recognize(listOf(page("THE HOUSE IS BIG"))))
        screen.findViewById<View>(R.id.img_txt_translate).performClick()
        val translate = Robolectric.buildActivity(TranslateActivity::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        val vm = ViewModelProviders.of(translate).get(TranslateViewModel::class.java)
        waitFor { vm.selectedTarget.value?.target == "de" }
        translate.findViewById<View>(R.id.translate_submit).performClick()
        // The toast is awaited before the count is read, so the refusal has been handled by then;
        // no ocr_for_translate use is counted.
        waitFor { ShadowToast.getTextOfLatestToast() == translate.getString(R.string.translate_unknown_dest) }
        assertEquals(0, CloudTestServer.used("ocr_for_translate"))
    }

    @Test
    fun userWithoutLoginIsSentToLogin() {
        val pages = listOf(ResponseFileInfo(page("LOGIN").path, FileType.CATEGORY_NORMAL, "login.jpg"))
        User.instance.clearUserInfo(false)
        var code: Int? = null
        OcrWrapper().recognize(activity, OcrWrapper.OCRRecognizeParam(23, pages, null, false, "ocr"), null) { _, c -> code = c }
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(activity.getString(R.string.common_need_login_tip), ShadowToast.getTextOfLatestToast())
        // The callback still runs, with code 60012005, after the user is sent to LoginActivity
        // with the need-login toast.
        assertEquals(60012005, code)
    }

    @Test
    fun exportWordStopsAnUnpaidUser() {
        CloudTestServer.grant("ocr", 1)
        val screen = resultScreen(recognize(listOf(page("WORD"))))
        screen.findViewById<View>(R.id.ocr_export_as_word).performClick()
        // Only ocr was granted, so exporting to Word ends at the use-over toast and no screen is
        // started.
        waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.use_time_over) }
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }
}
