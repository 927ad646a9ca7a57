package com.cf.scan.modules.tabscan

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.camera.util.CameraController
import com.cf.scan.common.Mode
import com.cf.scan.modules.photograph.PhotoGraphActivity
import com.cmcm.notemaster.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Hot / Life / Work / Learn scan pages (ScanFragment's ViewPager): a tile on each opens the camera in its mode. */
@RunWith(RobolectricTestRunner::class)
class ScanPagesTest {

    @Test
    fun aTileOnEachPageOpensTheCameraInItsMode() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        CameraController.hasCameraFeature = null
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val scan = ScanFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, scan).commitNow()
        val b = scan.viewBinding
        for ((tab, tile, mode) in listOf(
            Triple(b.tabScanTablayoutLife, R.id.tab_scan_id_card, Mode.PictureMode.ID_CARD),
            Triple(b.tabScanTablayoutWork, R.id.tab_scan_business_card, Mode.PictureMode.BUSINESS_CARD),
            Triple(b.tabScanTablayoutLearn, R.id.tab_scan_blackboard, Mode.PictureMode.BLACKBOARD),
            Triple(b.tabScanTablayoutHot, R.id.tab_scan_ocr, Mode.PictureMode.OCR),
        )) {
            tab.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val page = scan.childFragmentManager.fragments.single { it.isResumed }
            page.requireView().findViewById<View>(tile).performClick()
            val camera = Robolectric.buildActivity(PhotoGraphActivity::class.java, shadowOf(host).nextStartedActivity).create().get()
            assertEquals(mode, camera.picViewModel.pictureMode)
        }
    }
}
