/*
 * Drives the app's home screen under Robolectric, starting from the launcher intent, through the
 * splash, to MainActivity. Each test follows the same path: it sets preferences, cloud config
 * sections or the login state, then clicks views and reads the next intent the activity recorded.
 * Some of those intents are relaunched with open to go one screen deeper. PrefsStore, the
 * CloudConfig sections, User.instance and AppConfig outlive a single test, so a test that changes
 * them puts them back at its end, and @Before clears the login before every test.
 */
package com.cf.scan.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.storage.PrefsStore
import com.cf.scan.common.Mode
import app.ui.ids.AppConfig
import com.cf.scan.modules.dev.DevelopActivity
import com.cf.scan.modules.dev.EggActivity
import com.cf.scan.modules.login.LoginActivity
import com.cf.scan.modules.photograph.PhotoGraphActivity
import com.cf.scan.modules.profile.ProfileActivity
import com.cf.scan.modules.setting.AboutActivity
import com.cf.scan.modules.setting.PermissionGuideActivity
import com.cf.scan.modules.setting.SettingActivity
import com.cf.scan.modules.tabfile.FileFragment
import com.cf.scan.modules.tabmine.MineFragment
import com.cf.scan.modules.tabscan.ScanFragmentNew
import com.cf.scan.modules.tabscan.VipCenterActivity
import com.cf.scan.modules.web.JsSupportWebActivity
import com.cf.scan.modules.web.model.WebParams
import com.cf.scan.user.User
import com.cmcm.notemaster.R
import com.google.android.material.tabs.TabLayout
import lib.cloud.config.core.CloudConfig
import org.json.JSONObject
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The home screen reached from the launcher: its tabs, the camera button, the scan tiles, the Mine rows, back. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Advances the main looper's clock by 300 ms and runs every task that falls due in that time,
     * including delayed posts, so the screen has settled before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))

    private fun open(intent: Intent): Activity {
        // Loads the activity class named by the intent's component, so any recorded intent can be
        // launched. An implicit intent with no component fails here on the !!.
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() takes the activity through create, start and resume before the looper is idled.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    /** Launches the app with the privacy agreement given: splash opens MainActivity. */
    private fun home(): MainActivity {
        // Marks the first launch as done and the privacy agreement as accepted, so the splash goes
        // straight on instead of showing its first-run screens.
        PrefsStore.getDefault().putBoolean("key_is_first_launch", false)
        PrefsStore.getDefault().putBoolean("key_is_agree_privacy_agreement", true)
        val splash = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // The splash's next started activity is the screen it handed off to. The cast fails if
        // that is anything other than MainActivity.
        return open(shadowOf(splash).nextStartedActivity) as MainActivity
    }

    private fun MainActivity.clickTab(index: Int) {
        // Tab positions as the tests below use them: 0 shows FileFragment, 1 shows ScanFragmentNew
        // and 2 shows MineFragment.
        findViewById<TabLayout>(R.id.home_tab_layout).getTabAt(index)!!.view.performClick()
        idle()
    }

    private fun MainActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.home_frag_container)

    /** Clicks a view of the activity and returns the intent of the screen it started. */
    private fun Activity.clickOpens(id: Int): Intent {
        findViewById<View>(id).performClick()
        idle()
        // Each call removes one recorded start. Clicks made one after another on the same activity
        // therefore each read their own intent, in order.
        return shadowOf(this).nextStartedActivity
    }

    private fun grantCamera() {
        // Reports a camera feature and grants camera and storage permissions, so in these tests a
        // camera click leads straight to PhotoGraphActivity.
        shadowOf(app.packageManager).setSystemFeature("android.hardware.camera", true)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @Before
    fun asTourist() {
        // Runs before every test, so each test starts as a tourist with no login info. Tests that
        // need an account log in themselves.
        User.instance.loginInfo = null
    }

    @Test
    fun eachTabShowsItsFragment() {
        // The Scan tab is the one shown first, before any tab is clicked.
        val main = home()
        assertTrue(main.shown() is ScanFragmentNew)
        main.clickTab(0)
        assertTrue(main.shown() is FileFragment)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tab_scan_camera).visibility)
        main.clickTab(2)
        assertTrue(main.shown() is MineFragment)
        // The camera button shows on the File tab but not on the Mine tab.
        assertEquals(View.GONE, main.findViewById<View>(R.id.tab_scan_camera).visibility)
        main.clickTab(1)
        assertTrue(main.shown() is ScanFragmentNew)
    }

    @Test
    fun cameraButtonOpensCameraForFileScan() {
        grantCamera()
        val main = home()
        main.clickTab(0)
        val intent = main.clickOpens(R.id.tab_scan_camera)
        assertEquals(PhotoGraphActivity::class.java.name, intent.component!!.className)
        // The mode travels as a Serializable extra under "action_picture_mode".
        assertEquals(Mode.PictureMode.FILE_SCAN, intent.getSerializableExtra("action_picture_mode"))
        assertTrue(open(intent) is PhotoGraphActivity)
    }

    @Test
    fun scanTilesOpenCameraInTheirModes() {
        grantCamera()
        val main = home()
        val tiles = mapOf(
            R.id.tab_scan_ocr to Mode.PictureMode.OCR,
            R.id.tab_scan_staff_info to Mode.PictureMode.STAFF_INFO,
            R.id.tab_scan_table_ocr to Mode.PictureMode.EXCEL_OCR,
            R.id.tab_scan_file_scan to Mode.PictureMode.FILE_SCAN,
        )
        // All four tiles are clicked on the same activity. That works because clickOpens removes
        // each recorded intent before the next click.
        for ((id, mode) in tiles) {
            val intent = main.clickOpens(id)
            assertEquals(PhotoGraphActivity::class.java.name, intent.component!!.className)
            assertEquals(mode, intent.getSerializableExtra("action_picture_mode"))
        }
    }

    @Test
    fun scanBannerShowsAsTheCloudConfigSaysWithinItsDailyCount() {
        grantCamera()
        // Turns the top banner section on for this test. The same section is cleared at the end so
        // that later tests do not see it.
        CloudConfig.setSection(3, "section_home_banner_top", JSONObject("""{"show":1,"max_time":100,"max_daytime":0}"""))
        // A last-show time of 0 comes before today, so the banner counts as not yet shown today.
        PrefsStore.getDefault().putLong("key_scan_banner_last_show_time", 0L)
        val main = home()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tab_scanner_vip_banner).visibility)
        val intent = main.clickOpens(R.id.tab_scanner_vip_banner)
        // A banner tap opens the camera in OCR mode.
        assertEquals(Mode.PictureMode.OCR, intent.getSerializableExtra("action_picture_mode"))
        // Shown once today; max_daytime 0 hides it until the next day.
        main.clickTab(0)
        // Leaving the Scan tab and coming back makes the screen check the banner again. After one
        // showing, the count for today is used up.
        main.clickTab(1)
        assertEquals(View.GONE, main.findViewById<View>(R.id.tab_scanner_vip_banner).visibility)
        CloudConfig.setSection(3, "section_home_banner_top", null)
    }

    @Test
    fun contactHelperSendsTouristToLoginAndUnpaidUserToVipCentre() {
        CloudConfig.setSection(3, "section_scan_service_button", JSONObject("""{"show":1}"""))
        val main = home()
        // A tourist who taps the helper button is sent to login.
        assertEquals(LoginActivity::class.java.name, main.clickOpens(R.id.tab_contact_helper).component!!.className)
        // Logs in a phone account on the test server, replacing the tourist state. The account has
        // no VIP, so the same button now leads to the VIP centre.
        standin.cloud.CloudTestServer.phoneLogin("13800000001")
        assertEquals(VipCenterActivity::class.java.name, main.clickOpens(R.id.tab_contact_helper).component!!.className)
        CloudConfig.setSection(3, "section_scan_service_button", null)
    }

    @Test
    fun mineRowsOpenLoginSettingsAboutAndWebPages() {
        // Both Mine rows are turned on with open URLs, so they start web pages. They are cleared
        // again at the end of the test.
        CloudConfig.setSection(3, "section_me_button_feedback", JSONObject("""{"show":1,"open_url":"http://127.0.0.1/feedback"}"""))
        CloudConfig.setSection(3, "section_me_button_help", JSONObject("""{"show":1,"open_url":"http://127.0.0.1/help"}"""))
        val main = home()
        main.clickTab(2)
        assertEquals(LoginActivity::class.java.name, main.clickOpens(R.id.mine_login_fr).component!!.className)
        // For a tourist, the login row and the avatar both lead to login.
        assertEquals(LoginActivity::class.java.name, main.clickOpens(R.id.tab_mine_img_avatar).component!!.className)

        val setting = open(main.clickOpens(R.id.setting_container))
        assertTrue(setting is SettingActivity)
        val about = open(setting.clickOpens(R.id.ll_about))
        assertTrue(about is AboutActivity)
        assertEquals(JsSupportWebActivity::class.java.name, about.clickOpens(R.id.ll_user_agreement).component!!.className)
        val privacy = about.clickOpens(R.id.ll_privacy_agreement)
        assertEquals(JsSupportWebActivity::class.java.name, privacy.component!!.className)
        // The privacy page is passed to JsSupportWebActivity inside the WebParams under
        // "web_param". It ends with the same path as PrivacyTextUtil's privacy constant.
        assertTrue(privacy.getParcelableExtra<WebParams>("web_param")!!.url!!.endsWith("/privacy-cn"))
        // The permission guide lists the manifest's camera and storage permissions with their use.
        val guide = open(about.clickOpens(R.id.ll_permission_guide))
        assertTrue(guide is PermissionGuideActivity)
        for (text in listOf(R.string.common_permission_camera_title, R.string.permission_guide_camera_use,
                R.string.common_permission_storage_title, R.string.permission_guide_storage_use)) {
            val found = ArrayList<View>()
            // FIND_VIEWS_WITH_TEXT collects views whose text contains the string, ignoring case.
            guide.window.decorView.findViewsWithText(found, guide.getString(text), View.FIND_VIEWS_WITH_TEXT)
            // The message is the string itself, so a failure names the text that is missing.
            // isShown needs the view and all its parents to be visible.
            assertTrue(guide.getString(text), found.any { it.isShown })
        }
        about.findViewById<View>(R.id.ll_destroy_account).performClick()
        // A tourist cannot destroy an account. The row only shows the not-logged-in toast and
        // opens no dialog.
        assertEquals(about.getString(R.string.common_unlogin_tip), ShadowToast.getTextOfLatestToast())
        // The hidden egg: eight quick taps on the logo; eight on its device text switch to develop,
        // and then the logo opens the developer screen.
        repeat(7) { about.findViewById<View>(R.id.iv_about_logo).performClick() }
        // The seven taps before open nothing. The eighth tap is made through clickOpens so that
        // its intent is read.
        val egg = open(about.clickOpens(R.id.iv_about_logo)) as EggActivity
        // The channel id comes from the "cn" asset.
        assertEquals("channel: 8979789", egg.findViewById<TextView>(R.id.tv_channel).text.toString())
        // Eight taps on the device text in the egg screen turn on develop mode. After that, the
        // same eight logo taps open DevelopActivity instead of the egg.
        repeat(8) { egg.findViewById<View>(R.id.tv_device).performClick() }
        repeat(7) { about.findViewById<View>(R.id.iv_about_logo).performClick() }
        assertTrue(open(about.clickOpens(R.id.iv_about_logo)) is DevelopActivity)
        // Turns develop mode off again, because AppConfig.config is shared with later tests.
        AppConfig.config!!.isDevelop = false

        // MainActivity's Mine rows still work after the settings screens were opened over it.
        val feedback = main.clickOpens(R.id.feed_back_container)
        assertEquals(JsSupportWebActivity::class.java.name, feedback.component!!.className)
        assertTrue(open(feedback) is JsSupportWebActivity)
        val help = main.clickOpens(R.id.use_lead_container)
        assertEquals(JsSupportWebActivity::class.java.name, help.component!!.className)
        // Clears both sections so later tests see the rows off.
        CloudConfig.setSection(3, "section_me_button_feedback", null)
        CloudConfig.setSection(3, "section_me_button_help", null)
    }

    @Test
    fun avatarOfLoggedInUserOpensProfile() {
        // Logs in before the app starts, so the Mine tab opens with a logged-in user.
        standin.cloud.CloudTestServer.phoneLogin("13800000002")
        val main = home()
        main.clickTab(2)
        val intent = main.clickOpens(R.id.tab_mine_img_avatar)
        assertEquals(ProfileActivity::class.java.name, intent.component!!.className)
        assertTrue(open(intent) is ProfileActivity)
    }

    @Test
    fun guideShowsOncePerVersion() {
        // Resets the stored guide flag through the raw storage, under the key PrefsStore builds,
        // so the guide is due on this launch.
        PrefsStore.getDefault().let { it.storage.putString(it.buildKey("key_home_dlg_new_user_flag"), "") }
        home()
        val guide = ShadowDialog.getLatestDialog()
        assertTrue(guide.isShowing)
        // Showing the guide records the version it was shown for. A launch with the same version
        // then skips it.
        assertEquals("1.0.1.059", PrefsStore.getDefault().getString("key_home_dlg_new_user_flag", ""))
        guide.findViewById<View>(R.id.btn_positive).performClick()
        assertFalse(guide.isShowing)
        // Clears Robolectric's record of dialogs, so the null below proves that the second launch
        // showed none.
        ShadowDialog.reset()
        home()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun targetTabExtraOpensThatTab() {
        PrefsStore.getDefault().putBoolean("key_is_agree_privacy_agreement", true)
        // Starts MainActivity directly and skips the splash, so only the agreement flag is set.
        // The index extra picks the tab, and 2 is Mine.
        val main = open(Intent(app, MainActivity::class.java).putExtra("extra_target_tab_index", 2)) as MainActivity
        assertTrue(main.shown() is MineFragment)
    }

    @Test
    fun fileSelectModeHidesTabBarAndBackLeavesItFirst() {
        val main = home()
        main.clickTab(0)
        // Entering file select mode hides the bottom tab bar.
        main.findViewById<View>(R.id.tabfile_btn_select_file).performClick()
        idle()
        assertEquals(View.GONE, main.findViewById<View>(R.id.home_tab_layout).visibility)
        // The first back press leaves select mode and brings the tab bar back. It does not close
        // the activity.
        main.onBackPressed()
        idle()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.home_tab_layout).visibility)
        assertFalse(main.isFinishing)
    }

    @Test
    fun backTwiceLeaves() {
        val main = home()
        // The first back press only shows the back tip. A second press finishes the activity.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals(main.getString(R.string.common_back_tip), ShadowToast.getTextOfLatestToast())
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
