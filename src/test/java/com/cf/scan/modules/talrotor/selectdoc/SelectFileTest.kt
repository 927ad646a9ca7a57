/*
 * Checks the file picker against real files made in Robolectric's external storage. Each test
 * writes files into folders, starts the scan through GCoreWrapper's fileHelper, and opens
 * SelectFileActivity through its start method. Rows finds the list and waits until the scan's rows
 * appear; then taps on category rows, back presses and the merge button are checked against what
 * is shown or started.
 */
package com.cf.scan.modules.talrotor.selectdoc

import android.app.Activity
import android.os.Environment
import android.view.View
import app.talrotor.selectfile.SelectFileDataMgr
import com.cf.scan.common.ConvertType
import com.cf.scan.modules.appcorewraper.GCoreWrapper
import com.cf.scan.modules.pdf.convert.PdfConvertActivity
import com.cf.scan.modules.talrotor.Rows
import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean
import com.cmcm.notemaster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** File selection lists the device files a file scan found, by category; in merge mode its button sends the checked ones. */
@RunWith(RobolectricTestRunner::class)
class SelectFileTest {

    /** Each test is a fresh app start with storage of its own; the scanner singleton fixes its folders at its first scan. */
    @Before
    fun freshScanner() {
        GCoreWrapper.instance().fileHelper.scanner = SelectFileDataMgr()
    }

    /**
     * Creates any missing folders, then a file holding one byte, "x".
     */
    private fun file(path: String) = File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); writeText("x") }

    /** Starts the scan and the screen as the tools tab does. */
    private fun open(type: ConvertType): SelectFileActivity {
        // The scan starts before the screen and runs on while Rows.waitFor polls.
        GCoreWrapper.instance().fileHelper.startScan()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        SelectFileActivity.start(host, type)
        // start only launches an intent from host; the screen is built from that intent, so it
        // gets the real type extra.
        return Robolectric.buildActivity(SelectFileActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    @Test
    fun scannedFilesAreListedByCategory() {
        file("Download/report.pdf"); file("Download/notes.docx"); file("tencent/MicroMsg/chat.pdf")
        val select = open(ConvertType.PDF_2_WORD)
        val list = Rows.list(select.window.decorView)
        val rows = Rows.waitFor(list) { it.size == 4 }.map(Rows::text)
        // Categories first, each with its count of files this conversion takes; then those files.
        assertEquals(listOf("微信聊天文件\n(1)\n", "默认下载目录\n(1)\n"), rows.take(2))
        // notes.docx appears neither in a count nor as a row, because PDF_2_WORD does not take it;
        // a set is compared because the order of the files is not asserted.
        assertEquals(setOf("chat.pdf", "report.pdf"), rows.drop(2).map { it.substringBefore("\n") }.toSet())
        // Tapping the first category narrows the list to its one file; back then restores all four
        // rows and does not close the screen.
        Rows.of(list)[0].performClick()
        assertEquals("chat.pdf", Rows.waitFor(list) { it.size == 1 }.map { Rows.text(it).substringBefore("\n") }.single())
        select.onBackPressed()
        Rows.waitFor(list) { it.size == 4 }
        assertFalse(select.isFinishing)
    }

    @Test
    fun mergeSendsTheCheckedFiles() {
        file("Download/one.pdf"); file("Download/two.pdf"); file("Download/three.pdf")
        val select = open(ConvertType.PDF_MERGE)
        val rows = Rows.waitFor(Rows.list(select.window.decorView)) { it.count { r -> ".pdf" in r } == 3 }
        // In merge mode each tap on a file row checks that file.
        rows.filter { Rows.text(it).startsWith("one.pdf") || Rows.text(it).startsWith("two.pdf") }.forEach { it.performClick() }
        select.findViewById<View>(R.id.tv_pdf_merge).performClick()
        val merge = shadowOf(select).nextStartedActivity
        assertEquals(PdfConvertActivity::class.java.name, merge.component!!.className)
        assertEquals(ConvertType.PDF_MERGE, merge.getSerializableExtra("extra_convert_type"))
        val files = merge.getParcelableArrayListExtra<FileItemBean>("extra_file_item")!!.map { it.fileFullName }
        // The names are sorted first, so the order in which they are sent does not matter.
        assertTrue(files.toString(), files.sorted() == listOf("one.pdf", "two.pdf"))
    }
}
