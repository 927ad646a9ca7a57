/*
 * Runs the camera permission paths behind the Scan tab's OCR tile, with Robolectric's shadows in
 * place of the system. homeWithoutCamera declares a camera, denies it, grants storage, stores
 * whether the camera was asked before and accepts the privacy agreement, then opens MainActivity.
 * Each test taps the tile and follows whatever comes next: a Settings dialog, PermissionActivity,
 * or its rationale dialog. Answers are fed by calling onRequestPermissionsResult by hand, since
 * Robolectric shows no system prompt.
 */
package com.cf.scan.permission

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.storage.PrefsStore
import com.cf.scan.common.Mode
import com.cf.scan.main.MainActivity
import com.cf.scan.modules.photograph.PhotoGraphActivity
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The camera and storage permissions asked from the Scan tab's OCR tile, through PermissionEntrance and PermissionActivity. */
@RunWith(RobolectricTestRunner::class)
class PermissionTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Moves the looper clock 300 ms, so posts delayed by up to that long also run after each step.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    /**
     * Builds the activity that an intent names, found by reflection on its component class, so a
     * test can follow a start without knowing its target; it idles once the activity is set up.
     */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle() }
    }

    /**
     * Depth-first search for a TextView whose text equals text exactly, in child order; null when
     * there is none.
     */
    private fun find(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Home on the Scan tab with the camera not granted; [asked] says whether the app asked for it before. */
    private fun homeWithoutCamera(asked: Boolean): MainActivity {
        shadowOf(app.packageManager).setSystemFeature("android.hardware.camera", true)
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The state is stored as !asked, so asked = true stores false; the tests show the tile
        // then takes the dialog path instead of PermissionActivity.
        PermissionEntrance.savePermissionState(Manifest.permission.CAMERA, !asked)
        PrefsStore.getDefault().putBoolean("key_is_agree_privacy_agreement", true)
        return open(Intent(app, MainActivity::class.java)) as MainActivity
    }

    private fun MainActivity.tapOcr() {
        findViewById<View>(R.id.tab_scan_ocr).performClick()
        idle()
    }

    @Test
    fun aLastingRefusalOffersTheSettingsPage() {
        val main = homeWithoutCamera(asked = true)
        main.tapOcr()
        // A camera refused after an earlier ask, with no rationale to show, gives a dialog rather
        // than the permission screen.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(find(dialog.window!!.decorView, main.getString(R.string.common_no_camera_permission)))
        find(dialog.window!!.decorView, main.getString(R.string.common_permission_open))!!.performClick()
        val settings = shadowOf(main).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // The data is package:<this app's package>, the form ACTION_APPLICATION_DETAILS_SETTINGS
        // takes to show one app.
        assertEquals(Uri.fromParts("package", app.packageName, null), settings.data)
    }

    @Test
    fun theFirstAskIsGrantedOnThePermissionScreenAndOpensTheCamera() {
        val main = homeWithoutCamera(asked = false)
        main.tapOcr()
        // A first ask goes through PermissionActivity, whose request Robolectric records instead
        // of prompting.
        val screen = open(shadowOf(main).nextStartedActivity)
        assertTrue(screen is PermissionActivity)
        val ask = shadowOf(screen).lastRequestedPermission
        assertTrue(ask.requestedPermissions.contains(Manifest.permission.CAMERA))
        // The grant is set on the shadow before the callback, so checks the screen makes
        // afterwards see the camera granted.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(screen.isFinishing)
        // Once the screen finishes, main starts the camera in OCR mode.
        val camera = shadowOf(main).nextStartedActivity
        assertEquals(PhotoGraphActivity::class.java.name, camera.component!!.className)
        assertEquals(Mode.PictureMode.OCR, camera.getSerializableExtra("action_picture_mode"))
    }

    @Test
    fun rationaleThenDenialLeavesWithoutCamera() {
        val main = homeWithoutCamera(asked = true)
        // With a rationale to show, PermissionActivity first shows the rationale dialog, and its
        // positive button, button1, makes the real request.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true)
        main.tapOcr()
        val screen = open(shadowOf(main).nextStartedActivity)
        val rationale = ShadowDialog.getLatestDialog()
        assertTrue(rationale.isShowing)
        // The expected text is the camera title, a full-width colon and space, the no-camera
        // message and a newline, matched exactly.
        assertNotNull(find(rationale.window!!.decorView, screen.getString(R.string.common_permission_camera_title) + "： " + screen.getString(R.string.common_no_camera_permission) + "\n"))
        rationale.findViewById<View>(android.R.id.button1).performClick()
        idle()
        val ask = shadowOf(screen).lastRequestedPermission
        screen.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(screen.isFinishing)
        // Drains every intent main started, since others may come before any camera start;
        // generateSequence stops at the first null.
        val started = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        assertTrue(started.none { it.component?.className == PhotoGraphActivity::class.java.name })
    }
}
