/*
 * Logs a phone user in, opens JsSupportWebActivity through its start method, and then calls the
 * object registered under AndroidJSInterface directly, as page script would; the answer of
 * userModule.getUserInfo must hold the uid.
 */
package com.cf.scan.modules.web

import android.os.Looper
import android.webkit.WebView
import app.web.api.ApiResultDispatcher
import com.cmcm.notemaster.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.cloud.CloudTestServer

/** A web page of the app reads the user through its JS bridge's userModule. */
@RunWith(RobolectricTestRunner::class)
class JsSupportWebActivityTest {

    @Test
    fun pageReadsTheUserThroughTheBridge() {
        val uid = CloudTestServer.phoneLogin("13800000003")
        JsSupportWebActivity.start(RuntimeEnvironment.getApplication(), "http://127.0.0.1/help", "help")
        // start launches from the application context, so the intent is read from the
        // application's shadow.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val activity = Robolectric.buildActivity(JsSupportWebActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val webView = activity.findViewById<WebView>(R.id.wb_custom)
        // ShadowWebView keeps the objects given to addJavascriptInterface, so the dispatcher can
        // be fetched by name and invoked with no script running.
        val bridge = shadowOf(webView).getJavascriptInterface("AndroidJSInterface") as ApiResultDispatcher
        assertTrue(bridge.invoke("userModule", "getUserInfo", null).contains(uid))
    }
}
