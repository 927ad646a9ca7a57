/*
 * Drives the image editor the way the camera hands off to it. startEdit sets the camera mode,
 * queues and drops the camera's intent, then builds ImgProcessActivity from the intent that
 * ImgProcessActivity.start produces. click and idle move the main looper along on a wall-clock
 * budget. saveAndLoad taps save, takes the ResponseFileInfo from the next intent and decodes the
 * first stored page through ArchiveLoadTask and FileManager. With that, crop, filter, rotation and
 * brightness are checked in the saved pixels. Other tests cover how the pages open, the back
 * dialog, and the gate for a tourist: more than five pages, OCR, and the one use translation
 * takes.
 */
package com.cf.scan.modules.garririo.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cf.scan.modules.garririo.edit.view.FilterListView
import com.cf.scan.modules.photograph.PhotoGraphActivity
import org.robolectric.shadows.ShadowDialog
import app.archive.task.ArchiveLoadTask
import app.file.manager.FileManager
import com.cf.scan.common.Mode
import com.cf.scan.modules.file.data.ResponseFileInfo
import com.cf.scan.modules.photograph.PictureBean
import com.cmcm.notemaster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.util.ArrayList

/** The image-processing screen, started with the intent the camera's hand-off builds (ImgProcessActivity.start). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImgProcessTest {

    /** A photographed page: a white sheet on a dark desk, written as the camera writes its JPEG. */
    private fun photo(name: String): PictureBean {
        // A dark 400x300 frame holds a yellowish sheet at x 100..300 and y 90..210, so the crop
        // should give 200x120. Inside the sheet is a red bar, which after cropping lies at x
        // 40..160 and y 30..45.
        val bmp = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        c.drawColor(Color.rgb(30, 30, 30))
        // The sheet colour has red 255 and blue 150, a gap of 105. The crop test expects more than
        // 60 of that gap to survive, and the filter test expects under 20.
        c.drawRect(100f, 90f, 300f, 210f, Paint().apply { color = Color.rgb(255, 236, 150) })
        c.drawRect(140f, 120f, 260f, 135f, Paint().apply { color = Color.RED })
        val file = File(RuntimeEnvironment.getApplication().filesDir, "$name.jpg")
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        return PictureBean().apply { this.name = file.path; pictureFrom = Mode.PictureFrom.HOME_TAB }
    }

    /**
     * Runs for ms of wall time, each pass moving the looper's clock on by 50 ms, so animations and
     * delayed posts finish before the next step.
     */
    private fun idle(ms: Long = 3000) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * The pictures are given as varargs and copied into an ArrayList for start; mode defaults to
     * FILE_SCAN.
     */
    private fun startEdit(vararg pics: PictureBean, mode: Mode.PictureMode = Mode.PictureMode.FILE_SCAN): ImgProcessActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature("android.hardware.camera", true)
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val caller = Robolectric.buildActivity(Activity::class.java).setup().get()
        PhotoGraphActivity.startTakePicture(caller, mode) // the camera's mode
        // Drops the camera intent so the next poll returns the editor's.
        shadowOf(caller).nextStartedActivity
        ImgProcessActivity.start(caller, null, ArrayList(pics.toList()))
        val intent: Intent = shadowOf(caller).nextStartedActivity
        val act = Robolectric.buildActivity(ImgProcessActivity::class.java, intent).setup().get()
        idle()
        return act
    }

    private fun click(act: Activity, id: Int) {
        act.findViewById<View>(id).performClick()
        idle()
    }

    /** Saves from the preview and reads the stored page back through the archive the save hands on. */
    private fun saveAndLoad(act: ImgProcessActivity): Bitmap {
        click(act, R.id.img_txt_save)
        // The intent the save opens carries the archive's ResponseFileInfo under
        // "extra_archive_target_bean_id".
        val next = shadowOf(act).nextStartedActivity ?: error("save opened nothing")
        val info = next.getParcelableExtra<ResponseFileInfo>("extra_archive_target_bean_id")!!
        val archive = ArchiveLoadTask(info.fileId).load()!!
        // Loads the archive by fileId and decodes the file behind its first entry.
        return BitmapFactory.decodeFile(FileManager.getFile(archive.fileInfoList.first().fileId).path)
    }

    @Test
    fun cropAPhotographedPageAndSaveItIntoTheArchive() {
        val act = startEdit(photo("crop-page"))
        click(act, R.id.img_txt_next)
        assertEquals(2, act.viewModel.pageType)
        val stored = saveAndLoad(act)
        // Within 8 px of the sheet's 200x120, so the saved page was cut to the sheet's edges.
        assertEquals(200f, stored.width.toFloat(), 8f)
        assertEquals(120f, stored.height.toFloat(), 8f)
        // (20,20) lies on the sheet, away from the red bar, so it samples the paper colour.
        val paper = stored.getPixel(20, 20)
        assertTrue("page colour kept: " + Integer.toHexString(paper), Color.red(paper) - Color.blue(paper) > 60)
    }

    @Test
    fun aFilterChangesTheSavedPixels() {
        val act = startEdit(photo("filter-page"))
        click(act, R.id.img_txt_next)
        // The RecyclerView is reached through the view's binding and must offer six filters.
        val list = act.findViewById<FilterListView>(R.id.img_edit_filter_recyclerview).binding.imgRecyclerview
        assertEquals(6, list.adapter!!.itemCount)
        // Measuring and laying the list out 3000 px wide binds holders for the visible positions,
        // so findViewHolderForAdapterPosition(2) returns a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 3000, 400)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick() // black and white document
        idle()
        val paper = saveAndLoad(act).getPixel(20, 20)
        // Red and blue within 20 of each other means the yellowish paper was turned grey.
        assertTrue("grey after the filter: " + Integer.toHexString(paper), Math.abs(Color.red(paper) - Color.blue(paper)) < 20)
    }

    @Test
    fun rotateTurnsTheSavedImage() {
        val act = startEdit(photo("rotate-page"))
        click(act, R.id.img_txt_next)
        click(act, R.id.img_preview_rotation)
        val stored = saveAndLoad(act)
        assertEquals(120f, stored.width.toFloat(), 8f)
        // The 200x120 page saved as about 120x200, so one tap turned it a quarter turn.
        assertEquals(200f, stored.height.toFloat(), 8f)
    }

    @Test
    fun twoShotsOpenOnTheLastPageAfterTheBounce() {
        val act = startEdit(photo("bounce-1"), photo("bounce-2"))
        // The ViewPager2's first child is its internal RecyclerView. Position 1 fully visible
        // means the second of two pages is shown.
        val list = act.binding.imgViewpager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        val pages = list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager
        assertEquals(1, pages.findFirstCompletelyVisibleItemPosition())
        // texts returns one entry per TextView, so contains needs a view whose whole text is
        // "2/2".
        assertTrue(texts(act.window.decorView).contains("2/2"))
    }

    @Test
    fun backFromEditOffersRetakeOrHome() {
        val act = startEdit(photo("back-page"))
        act.onBackPressed()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val retake = act.getString(R.string.img_processing_back)
        val home = act.getString(R.string.comm_back_to_home)
        val buttons = texts(dialog.window!!.decorView)
        // containsAll compares whole TextView texts, so each button label must match its string
        // resource exactly.
        assertTrue(buttons.toString(), buttons.containsAll(listOf(retake, home)))
        // Taps the view whose text equals the retake label; that must start the camera and finish
        // the editor.
        find(dialog.window!!.decorView, retake)!!.performClick()
        idle()
        assertEquals(PhotoGraphActivity::class.java.name, shadowOf(act).nextStartedActivity.component!!.className)
        assertTrue(act.isFinishing)
    }

    @Test
    fun savingMoreThanFivePagesStopsForAnUnpaidUser() {
        // Logs in as a tourist with no grants.
        standin.cloud.CloudTestServer.touristLogin()
        // Six pages, one more than five.
        val act = startEdit(*Array(6) { photo("gate-page-$it") })
        click(act, R.id.img_txt_next)
        click(act, R.id.img_txt_save)
        standin.cloud.CloudTestServer.waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == act.getString(R.string.use_time_over) }
        // After the use_time_over toast, nothing is started and the editor stays open.
        assertEquals(null, shadowOf(act).nextStartedActivity)
        assertTrue(!act.isFinishing)
    }

    @Test
    fun recognisingTextStopsForAnUnpaidUserBeforeAnythingIsArchived() {
        standin.cloud.CloudTestServer.touristLogin()
        val act = startEdit(photo("ocr-gate-page"))
        click(act, R.id.img_txt_next)
        click(act, R.id.ocr_txt_recognize)
        standin.cloud.CloudTestServer.waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == act.getString(R.string.use_time_over) }
        // fileInfos still null shows the refusal came before anything was archived.
        assertEquals(null, act.viewModel.fileInfos)
        assertEquals(null, shadowOf(act).nextStartedActivity)
    }

    @Test
    fun translatingAPhotographedPageTakesOneUse() {
        standin.cloud.CloudTestServer.touristLogin()
        // Grants one translation use and sets "es" as the last chosen target language in MMKV.
        standin.cloud.CloudTestServer.grant("ocr_for_translate", 1)
        com.tencent.mmkv.MMKV.defaultMMKV().putString("key_last_select_dest", "es")
        // A 1600x700 page with one line of large black text on white, which the translation must
        // carry through.
        val bmp = Bitmap.createBitmap(1600, 700, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmp)
        c.drawColor(Color.rgb(30, 30, 30))
        c.drawRect(60f, 60f, 1540f, 640f, Paint().apply { color = Color.WHITE })
        c.drawText("THE HOUSE IS BIG", 120f, 400f, Paint().apply { color = Color.BLACK; textSize = 130f; isAntiAlias = true })
        val file = File(RuntimeEnvironment.getApplication().filesDir, "translate-page.jpg")
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        val act = startEdit(PictureBean().apply { name = file.path; pictureFrom = Mode.PictureFrom.HOME_TAB }, mode = Mode.PictureMode.TRANSLATE)
        click(act, R.id.img_txt_next)
        click(act, R.id.txt_processing_ocr)
        // txt_processing_ocr must lead to an activity start; the next line builds
        // TranslateActivity from that intent.
        standin.cloud.CloudTestServer.waitFor { shadowOf(act).peekNextStartedActivity() != null }
        val translate = Robolectric.buildActivity(com.cf.scan.modules.translate.TranslateActivity::class.java, shadowOf(act).nextStartedActivity).setup().get()
        idle()
        translate.findViewById<View>(R.id.translate_submit).performClick()
        val dest = translate.findViewById<TextView>(R.id.translate_dest_content)
        // Waits until the translation fills the target view; its text must contain "casa".
        standin.cloud.CloudTestServer.waitFor { dest.text.isNotEmpty() }
        assertTrue(dest.text.toString(), dest.text.toString().lowercase().contains("casa"))
        // Exactly one of the granted translation uses was taken.
        assertEquals(1, standin.cloud.CloudTestServer.used("ocr_for_translate"))
    }

    /**
     * Returns each TextView's text as its own list entry, in depth-first order.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text; the sequence stops
     * at the first hit.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }

    @Test
    fun aBrightnessChangeIsInTheSavedPage() {
        val act = startEdit(photo("bright-page"))
        click(act, R.id.img_txt_next)
        click(act, R.id.img_txt_adj)
        val bar = act.findViewById<com.cf.scan.modules.garririo.edit.view.MicroAdjustView>(R.id.img_edit_mc_view).binding.seekBarB
        // Takes the listener from the shadow and calls its start and stop tracking around the
        // progress change, as a user's drag would.
        val drag = shadowOf(bar).onSeekBarChangeListener
        drag.onStartTrackingTouch(bar)
        bar.progress = 0 // darkest
        drag.onStopTrackingTouch(bar)
        idle()
        val paper = saveAndLoad(act).getPixel(20, 20)
        // The paper pixel's red channel falls below 225, from about 255, so the saved page is
        // darker.
        assertTrue("darker: " + Integer.toHexString(paper), Color.red(paper) < 225)
    }
}
