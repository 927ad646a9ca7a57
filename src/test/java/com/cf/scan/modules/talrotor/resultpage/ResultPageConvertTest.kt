/*
 * Runs format conversion end to end under Robolectric. Each test logs a tourist in through
 * CloudTestServer, writes a source file with PDFBox or POI into the app's files folder, and calls
 * TalroTorHelper as a screen would. convert grants one paid use, passes the gate and builds
 * ResultPageActivity from the intent the caller started. The test then pumps the main looper with
 * waitFor until progress reaches 100 or -1, or the page finishes. Results are read back with POI
 * or PDFBox, and CloudTestServer.used checks how many uses the server counted.
 */
package com.cf.scan.modules.talrotor.resultpage

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cf.scan.modules.talrotor.record.RecordActivity
import androidx.appcompat.app.AppCompatActivity
import com.cf.scan.common.ConvertType
import com.cf.scan.common.FileType
import com.cf.scan.modules.talrotor.TalroTorHelper
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.text.PDFTextStripper
import org.apache.poi.xwpf.usermodel.XWPFDocument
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
import org.robolectric.shadows.ShadowToast
import standin.cloud.CloudTestServer
import java.io.File
import java.time.Duration

/** Conversion through TalroTorHelper's VIP gate (TalroTorGate) and the result page it opens, for a user given a paid use. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ResultPageConvertTest {
    /**
     * Host activity for the gate and for result-page starts; it is rebuilt before each test, so
     * its nextStartedActivity only holds that test's starts.
     */
    private lateinit var caller: AppCompatActivity

    @Before
    fun login() {
        // Login comes first because convert, grant and used all read the logged-in uid; the unpaid
        // test also needs this new tourist to have no grant yet.
        CloudTestServer.touristLogin()
        caller = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * The nanoTime prefix keeps two files of the same name apart, even within one test, and the
     * name stays last so the suffix, such as .pdf or .docx, ends the path.
     */
    private fun file(name: String) = File(RuntimeEnvironment.getApplication().filesDir, "convtest${System.nanoTime()}_$name")

    /** Runs the main looper, letting its clock move on, until [cond] holds (20 s at most). */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Unlike CloudTestServer.waitFor, which only runs tasks already due, this moves the
            // looper clock 300 ms per round so delayed posts also fire; the sleep gives background
            // threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            Thread.sleep(20)
        }
    }

    /** Gives the user one paid conversion and passes the gate as the conversion screens do; opens the result page it starts. */
    private fun convert(src: File, type: ConvertType): ResultPageActivity {
        CloudTestServer.grant("geshizhuanhuan", 1)
        // The start comes asynchronously, so waitFor only peeks until an intent is there, and the
        // next line then takes it.
        TalroTorHelper.convertWithVipCheck(caller, type, arrayListOf(FileItemBean(src.path, FileType.FILE)), 1)
        waitFor { shadowOf(caller).peekNextStartedActivity() != null }
        val intent = shadowOf(caller).nextStartedActivity
        // The page is built from the very intent the helper started, so it gets the extras the app
        // itself passes.
        return Robolectric.buildActivity(ResultPageActivity::class.java, intent).setup().get()
    }

    /**
     * Writes one page per string, each as a single line of 14 pt Helvetica near the top left;
     * pdf("A", "B") gives a two-page file.
     */
    private fun pdf(vararg pages: String): File {
        val f = file("src.pdf")
        PDDocument().use { doc ->
            for (text in pages) {
                val page = PDPage()
                doc.addPage(page)
                // use closes each page's content stream before doc.save runs, which PDFBox needs
                // for the page content to be written.
                PDPageContentStream(doc, page).use {
                    it.beginText(); it.setFont(PDType1Font.HELVETICA, 14f); it.newLineAtOffset(60f, 700f)
                    it.showText(text); it.endText()
                }
            }
            doc.save(f)
        }
        return f
    }

    @Test
    fun pdfToWordHasBothPagesText() {
        val page = convert(pdf("First page alpha", "Second page omega"), ConvertType.PDF_2_WORD)
        waitFor { page.progress == 100 }
        // outputPath is only read after progress 100; for PDF_2_WORD it must end in .docx.
        val out = File(page.viewModel.outputPath)
        assertTrue(out.path.endsWith(".docx"))
        // All paragraphs are joined, so the check passes whether both pages' text lands in one
        // paragraph or in several.
        val text = XWPFDocument(out.inputStream()).use { d -> d.paragraphs.joinToString("\n") { it.text } }
        assertTrue(text, text.contains("First page alpha") && text.contains("Second page omega"))
        // After success, exactly the one granted use is counted.
        assertEquals(1, CloudTestServer.used("geshizhuanhuan"))
    }

    @Test
    fun theGateStopsAnUnpaidUserAndTheServiceRefusesOnePastIt() {
        val src = arrayListOf(FileItemBean(pdf("Unpaid").path, FileType.FILE))
        TalroTorHelper.convertWithVipCheck(caller, ConvertType.PDF_2_WORD, src, 1)
        // With no grant, the gate answers with the use_time_over toast and starts nothing; waiting
        // covers an answer that arrives later.
        waitFor { ShadowToast.getTextOfLatestToast() == caller.getString(com.cmcm.notemaster.R.string.use_time_over) }
        assertEquals(null, shadowOf(caller).nextStartedActivity)
        // Past the gate, the service answers the unpaid user's limit code at the upload (status -1).
        TalroTorHelper.openResultPage(caller, ConvertType.PDF_2_WORD, src, 1, 0, null)
        val page = Robolectric.buildActivity(ResultPageActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        // -1 is the progress value this page shows on failure, as against 100 on success.
        waitFor { page.progress == -1 }
        // The refused upload spends no use.
        assertEquals(0, CloudTestServer.used("geshizhuanhuan"))
    }

    @Test
    fun wordToPdf() {
        val src = file("src.docx")
        // The document is written inside use, so it closes only after its bytes are out.
        XWPFDocument().use { d -> d.createParagraph().createRun().setText("Word body text"); src.outputStream().use { d.write(it) } }
        val page = convert(src, ConvertType.WORD_2_PDF)
        waitFor { page.progress == 100 }
        val text = PDDocument.load(File(page.viewModel.outputPath)).use { PDFTextStripper().getText(it) }
        assertTrue(text, text.contains("Word body text"))
        // A PDF result opens in the PDF editor.
        page.binding.openBtn.performClick()
        assertEquals(com.cf.scan.modules.pdf.edit.PdfEditActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
    }

    @Test
    fun recordListShowsAndOpensFinishedConversion() {
        val page = convert(pdf("Record page"), ConvertType.PDF_2_WORD)
        waitFor { page.progress == 100 }
        val name = File(page.viewModel.outputPath).name
        // The record link starts RecordActivity from the page, so the intent is taken from the
        // page's shadow, not from the caller's.
        page.binding.txtGoToRecord.performClick()
        val records = Robolectric.buildActivity(RecordActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = records.viewBinding.root.findRecyclerView()!!
        // The list is measured and laid out by hand at 1080 × 5000 px so that its rows exist as
        // children; the second pass, after 100 ms of looper time, catches rows that came late.
        repeat(2) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 5000)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        // texts ends every TextView with a newline, so name + "\n" never matches a text that only
        // starts with the name; first throws if no row matches.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).contains(name + "\n") }
        row.performClick()
        // The VIEW intent is sent through the application context, and its data must end with the
        // output file's name.
        val open = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertTrue(open.data.toString(), open.data.toString().endsWith(name))
    }

    /**
     * Depth-first search for the first RecyclerView; null when the tree holds none.
     */
    private fun View.findRecyclerView(): RecyclerView? = when (this) {
        is RecyclerView -> this
        is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findRecyclerView() }.firstOrNull()
        else -> null
    }

    /**
     * Concatenates TextView texts depth-first, each followed by a newline; a row with "a.docx" and
     * "12 KB" gives "a.docx\n12 KB\n".
     */
    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString() + "\n"
        is ViewGroup -> (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) }
        else -> ""
    }

    @Test
    fun fileOver100MbIsNotConverted() {
        // 104857601 is one byte over 100 × 1024 × 1024 = 104857600; only the recorded length is
        // changed, while the file on disk stays tiny.
        val bean = FileItemBean(pdf("Big").path, FileType.FILE).apply { fileLength = 104857601 }
        ResultPageActivity.startFromFile(caller, bean, com.cf.scan.common.DocSuffix.DOCX, ConvertType.PDF_2_WORD, null)
        assertEquals(null, shadowOf(caller).nextStartedActivity)
    }

    @Test
    fun corruptPdfShowsFailure() {
        // It starts like a PDF header but holds no PDF structure.
        val src = file("bad.pdf").apply { writeText("%PDF-1.4 this is not a pdf") }
        val page = convert(src, ConvertType.PDF_2_WORD)
        // On failure the page closes itself; it leaves state 2 and a toast that begins with
        // doc_convert_fail.
        waitFor { page.isFinishing }
        assertEquals(2, page.state)
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith(page.getString(com.cmcm.notemaster.R.string.doc_convert_fail)))
        // A failed conversion gives its use back.
        waitFor { CloudTestServer.used("geshizhuanhuan") == 0 }
    }
}
