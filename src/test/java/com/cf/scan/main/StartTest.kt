/*
 * Checks the launch path SplashActivity chooses from two PrefsStore flags. A first launch without
 * agreement goes to WelcomeActivity and its privacy dialog, while an agreed state goes straight to
 * MainActivity. launch() opens the launcher activity, asserts that it is the splash and is
 * finishing, then builds the intent it started. Dialog buttons are found by matching their exact
 * resource text, clicked, and followed by a drain of the main looper. The agree test joins any
 * thread named app-init, so background start-up work cannot overlap the checks on the stored
 * cloud-config time.
 */
package com.cf.scan.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.storage.PrefsStore
import com.cf.scan.main.welcome.WelcomeActivity
import com.cf.scan.modules.web.JsSupportWebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The app's start from the launcher: splash, welcome with the privacy dialog, then home. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val prefs get() = PrefsStore.getDefault()

    /** Builds the activity an intent names, lets the main looper run, and returns it. */
    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // 500 ms of looper time lets posted and short delayed work run before the caller inspects
        // the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return activity
    }

    /** Starts the launcher activity and follows to the screen it opens. */
    private fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        assertTrue(splash is SplashActivity)
        // The splash must finish itself after routing, so it is not left beneath the next screen.
        assertTrue(splash.isFinishing)
        return open(shadowOf(splash).nextStartedActivity)
    }

    /**
     * Sets the state of a fresh install that has not agreed, which sends the splash to
     * WelcomeActivity.
     */
    private fun firstLaunchState() {
        prefs.putBoolean("key_is_first_launch", true)
        prefs.putBoolean("key_is_agree_privacy_agreement", false)
    }

    /**
     * Searches depth first for the first TextView whose whole text equals the given string, and
     * returns null if none matches.
     */
    private fun find(v: View, text: String): View? {
        if (v is TextView && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun clickDialogButton(activity: Activity, res: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        // The !! makes the test stop at once if the dialog has no view with that exact text.
        find(dialog.window!!.decorView, activity.getString(res))!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun firstLaunchShowsWelcomeAndPrivacyDialog() {
        firstLaunchState()
        val welcome = launch()
        assertTrue(welcome is WelcomeActivity)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(find(dialog.window!!.decorView, welcome.getString(com.cmcm.notemaster.R.string.main_privacy_agreement_title)) != null)
    }

    @Test
    fun cancelStaysOnWelcomeWithNothingAgreed() {
        firstLaunchState()
        val welcome = launch()
        clickDialogButton(welcome, com.cmcm.notemaster.R.string.common_cancel)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(welcome.isFinishing)
        // Cancel starts no activity and leaves the agreement flag false.
        assertEquals(null, shadowOf(welcome).nextStartedActivity)
        assertFalse(prefs.getBoolean("key_is_agree_privacy_agreement", false))
        // "Experience now" brings the dialog back.
        welcome.findViewById<View>(com.cmcm.notemaster.R.id.tv_experience_immediately).performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun privacyLinkInTheDialogOpensItsPage() {
        firstLaunchState()
        val welcome = launch()
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(com.cmcm.notemaster.R.id.tv_privacy_agreement)
        // The agreement text must carry exactly two clickable spans. The last is taken as the
        // privacy link, and its onClick is called directly instead of tapping at coordinates.
        val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        assertEquals(2, spans.size)
        spans.last().onClick(text)
        val page = shadowOf(welcome).nextStartedActivity
        assertEquals(JsSupportWebActivity::class.java.name, page.component!!.className)
        assertTrue(open(page) is JsSupportWebActivity)
    }

    @Test
    fun agreeStoresItRunsInitAndOpensMain() {
        firstLaunchState()
        val welcome = launch()
        // A start-up run left by an earlier test's agreed state must end before the stored time is cleared.
        Thread.getAllStackTraces().keys.filter { it.name == "app-init" }.forEach { it.join(5000) }
        // With the pull time zeroed, a non-zero value afterwards can only come from the run that
        // the agree click starts.
        prefs.putLong("last_get_cloud_config_time", 0L)
        clickDialogButton(welcome, com.cmcm.notemaster.R.string.common_agree)
        assertTrue(prefs.getBoolean("key_is_agree_privacy_agreement", false))
        assertTrue(welcome.isFinishing)
        val main = open(shadowOf(welcome).nextStartedActivity)
        assertTrue(main is MainActivity)
        // init() runs the start-up work after the agreement off the main thread; its last step stores the config pull time.
        Thread.getAllStackTraces().keys.filter { it.name == "app-init" }.forEach { it.join(5000) }
        assertNotEquals(0L, prefs.getLong("last_get_cloud_config_time", 0L))
    }

    @Test
    fun nextLaunchGoesFromSplashToMain() {
        prefs.putBoolean("key_is_first_launch", false)
        prefs.putBoolean("key_is_agree_privacy_agreement", true)
        assertTrue(launch() is MainActivity)
    }
}
