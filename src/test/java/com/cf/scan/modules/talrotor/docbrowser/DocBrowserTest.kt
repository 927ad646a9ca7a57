/*
 * Tests DocBrowserActivity, reached from the title bar of file selection for PDF_2_PIC. Under
 * external storage it lists the "Docs" folder and "top.pdf" but not the .txt file. Opening the
 * folder shows its PDF, and Back returns to the root without finishing the screen. Picking
 * "top.pdf" starts PdfConvertActivity with the same conversion type and that one file.
 */
package com.cf.scan.modules.talrotor.docbrowser

import android.app.Activity
import android.os.Environment
import com.cf.scan.common.ConvertType
import com.cf.scan.modules.pdf.convert.PdfConvertActivity
import com.cf.scan.modules.talrotor.Rows
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cf.scan.modules.talrotor.selectdoc.SelectFileActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The all-files browser, opened from file selection's title bar: folders and the files the conversion takes. */
@RunWith(RobolectricTestRunner::class)
class DocBrowserTest {

    @Test
    fun browsesFoldersAndSendsThePickedPdf() {
        val root = Environment.getExternalStorageDirectory()
        File(root, "Docs").mkdirs()
        File(root, "Docs/inner.pdf").writeText("x")
        File(root, "top.pdf").writeText("x")
        // The text file must not appear in the list, which for this conversion shows only folders
        // and PDFs.
        File(root, "notes.txt").writeText("x")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SelectFileActivity.start(host, ConvertType.PDF_2_PIC)
        val select = Robolectric.buildActivity(SelectFileActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The title bar's "more" text starts the browser, and its recorded intent is used below.
        select.findViewById<com.cf.scan.common.ui.widget.TitleBar>(com.cmcm.notemaster.R.id.title_bar).viewBinding.commonTitleBarTextMore.performClick()
        val browser = Robolectric.buildActivity(DocBrowserActivity::class.java, shadowOf(select).nextStartedActivity).setup().get()
        // Lays out the list again on each call and takes each row's first line, which is its name.
        val names = { Rows.of(browser.binding.fileList).map { Rows.text(it).substringBefore("\n") } }
        assertEquals(listOf("Docs", "top.pdf"), names())
        Rows.of(browser.binding.fileList)[0].performClick()
        assertEquals(listOf("inner.pdf"), names())
        // Back inside a folder goes up one level and does not finish the screen.
        browser.onBackPressed()
        assertEquals(listOf("Docs", "top.pdf"), names())
        assertFalse(browser.isFinishing)
        // Row 1 at the root is "top.pdf".
        Rows.of(browser.binding.fileList)[1].performClick()
        val convert = shadowOf(browser).nextStartedActivity
        assertEquals(PdfConvertActivity::class.java.name, convert.component!!.className)
        assertEquals(ConvertType.PDF_2_PIC, convert.getSerializableExtra("extra_convert_type"))
        // The file list extra holds exactly one item, the picked PDF.
        assertEquals("top.pdf", convert.getParcelableArrayListExtra<FileItemBean>("extra_file_item")!!.single().fileFullName)
    }
}
