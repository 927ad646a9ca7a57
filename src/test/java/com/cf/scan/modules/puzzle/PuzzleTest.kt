/*
 * Drives the page-collage screen from an intent that carries two solid-colour JPEG pages, then
 * presses its buttons and checks what was saved. page writes the input images. idle advances the
 * main looper's clock in 50 ms steps, so delayed work runs. collages lists matching archive
 * folders, so each test can compare the folders before and after. The save test decodes the stored
 * image and counts red and blue samples. The unpaid-user tests expect the VIP toast, an open
 * screen and no new folder, and the paper-size test walks the size dialog and the confirmation
 * asked on leaving.
 */
package com.cf.scan.modules.puzzle

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.archive.task.ArchiveLoadTask
import app.file.manager.FileManager
import app.file.manager.FileQuery
import com.cf.scan.repo.filecore.FileType
import com.cmcm.notemaster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The page collage, opened as the document screen's "puzzle" button opens it with two selected pages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PuzzleTest {

    /**
     * Writes a 300 x 400 JPEG of one colour at quality 95 into the files directory and returns its
     * path; solid colours let the two pages be told apart in the saved collage.
     */
    private fun page(name: String, colour: Int): String {
        val bmp = Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888)
        bmp.eraseColor(colour)
        val file = File(RuntimeEnvironment.getApplication().filesDir, "$name.jpg")
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return file.path
    }

    /**
     * idleFor advances the looper clock by 50 ms on each step, so delayed posts come due while
     * wall time also passes.
     */
    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Ids of archive folders whose display name starts with the prefix checked here; tests take
     * the list before and after an action to see what was saved.
     */
    private fun collages() = FileManager.queryFiles(FileQuery().apply { isDir = true; fileType = FileType.JUST_ARCHIVE.value })
        .filter { it.displayName.startsWith("拼图-") }.map { it.fileId }

    @Test
    fun thePageCollageSavesAnImageOfTwoPictures() {
        val before = collages()
        val intent = Intent(RuntimeEnvironment.getApplication(), PuzzleActivity::class.java)
        intent.putExtra("extra_file_path_list", arrayOf(page("collage-red", Color.RED), page("collage-blue", Color.BLUE)))
        intent.putExtra("extra_file_type", FileType.NORMAL.value)
        val act = Robolectric.buildActivity(PuzzleActivity::class.java, intent).setup().get()
        idle(2000)
        (act.puzzleFragment.binding as com.cf.scan.databinding.PuzzleFragmentBindingImpl).rootView.performClick() // the save button
        idle(5000)
        // A successful save finishes the screen and adds exactly one folder, holding a single
        // image.
        assertTrue(act.isFinishing)
        val saved = collages() - before
        assertEquals(1, saved.size)
        // load() gives the archive, and the !! fails the test if it returns null.
        val archive = ArchiveLoadTask(saved[0]).load()!!
        assertEquals(1, archive.fileInfoList.size)
        val img = BitmapFactory.decodeFile(FileManager.getFile(archive.fileInfoList[0].fileId).path)
        var red = 0; var blue = 0
        // Samples every 10th pixel in both directions and counts clearly red and clearly blue
        // ones; more than 50 of each shows that both pages made it onto the saved image.
        for (y in 0 until img.height step 10) for (x in 0 until img.width step 10) {
            val p = img.getPixel(x, y)
            if (Color.red(p) > 200 && Color.blue(p) < 60) red++
            if (Color.blue(p) > 200 && Color.red(p) < 60) blue++
        }
        assertTrue("both pictures on the page: red $red blue $blue", red > 50 && blue > 50)
    }

    @Test
    fun aVipTemplateIsNotSavedForAnUnpaidUser() {
        // The first save of this screen must be refused: the latest toast is the VIP notice, the
        // screen stays open and the folder list is unchanged.
        val before = collages()
        val intent = Intent(RuntimeEnvironment.getApplication(), PuzzleActivity::class.java)
        intent.putExtra("extra_file_path_list", arrayOf(page("vip-red", Color.RED), page("vip-blue", Color.BLUE)))
        intent.putExtra("extra_file_type", FileType.ID_CARD.value) // opens on the ID-card template, a VIP one
        val act = Robolectric.buildActivity(PuzzleActivity::class.java, intent).setup().get()
        idle(2000)
        (act.puzzleFragment.binding as com.cf.scan.databinding.PuzzleFragmentBindingImpl).rootView.performClick()
        idle(3000)
        assertEquals(act.getString(R.string.puzzle_require_vip), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(!act.isFinishing)
        assertEquals(before, collages())
    }

    @Test
    fun aWatermarkTitleIsNotSavedForAnUnpaidUser() {
        val before = collages()
        val intent = Intent(RuntimeEnvironment.getApplication(), PuzzleActivity::class.java)
        intent.putExtra("extra_file_path_list", arrayOf(page("mark-red", Color.RED), page("mark-blue", Color.BLUE)))
        intent.putExtra("extra_file_type", FileType.NORMAL.value) // a plain template
        val act = Robolectric.buildActivity(PuzzleActivity::class.java, intent).setup().get()
        idle(2000)
        val binding = act.puzzleFragment.binding as com.cf.scan.databinding.PuzzleFragmentBindingImpl
        binding.secondText.performClick() // the watermark button
        val sheet = ShadowDialog.getLatestDialog()
        // Types a watermark title into the sheet, then confirms it with the positive button, so
        // the save that follows carries a title.
        sheet.findViewById<android.widget.EditText>(R.id.awesome_input_edt).setText("Mine")
        button(sheet.window!!.decorView, act.getString(R.string.action_positive))!!.performClick()
        idle(500)
        binding.rootView.performClick()
        idle(3000)
        assertEquals(act.getString(R.string.puzzle_require_vip), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(!act.isFinishing)
        assertEquals(before, collages())
    }

    /**
     * Depth-first search for a Button whose text matches exactly; views of other types are
     * skipped.
     */
    private fun button(view: View, text: String): Button? = when (view) {
        is Button -> view.takeIf { it.text.toString() == text }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { button(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun thePaperSizeButtonTurnsThePagesToA5AndBackAsksFirst() {
        val intent = Intent(RuntimeEnvironment.getApplication(), PuzzleActivity::class.java)
        intent.putExtra("extra_file_path_list", arrayOf(page("size-red", Color.RED), page("size-blue", Color.BLUE)))
        val act = Robolectric.buildActivity(PuzzleActivity::class.java, intent).setup().get()
        idle(2000)
        act.findViewById<View>(R.id.common_title_bar_img_more).performClick()
        val sizes = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.pic_quality_recycler)
        // The dialog's list is measured and laid out by hand, so its rows exist as children before
        // one is clicked.
        sizes.measure(1080, 1920); sizes.layout(0, 0, 1080, 1920)
        sizes.getChildAt(2).performClick() // A3, A4, A5, ...
        button(ShadowDialog.getLatestDialog().window!!.decorView, act.getString(R.string.common_confirm))!!.performClick()
        idle(500)
        // The choice must show both in the delegate's paper size and in the label on screen.
        assertEquals("A5", act.puzzleFragment.puzzleDelegate.paperSize.name)
        assertEquals("A5", act.puzzleFragment.binding.puzzlePaperSize.text.toString())
        // After an edit, back asks for confirmation first; the screen finishes only once the
        // dialog is confirmed.
        act.findViewById<View>(R.id.common_title_bar_img_back).performClick()
        assertTrue("an edited collage asks before leaving", !act.isFinishing)
        button(ShadowDialog.getLatestDialog().window!!.decorView, act.getString(R.string.common_confirm))!!.performClick()
        assertTrue(act.isFinishing)
    }
}
