/*
 * Hosts a WebViewFragment in a screen configured from WebParams passed as the "web_param" Intent
 * extra. After recreation, the fragment already held under the tag "cf_web_content" is reused. The
 * back key goes to the fragment first, and finish tears the WebView down. A lifecycle-bound
 * observer on the "cf_pay_result" bus asks tourist users to log in after a successful payment.
 * start builds the params from a URL and title and launches the screen.
 */
package com.cf.scan.modules.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.cf.scan.common.ui.BaseActivity
import com.cf.scan.common.ui.widget.ActionType
import com.cf.scan.modules.login.LoginActivity
import com.cf.scan.modules.web.fragment.WebViewFragment
import com.cf.scan.modules.web.model.WebParams
import com.cf.scan.user.User
import com.cmcm.notemaster.R
import app.util2.AppLog
import app.event.LiveDataBus
import app.web.buildWebParams
import pay.common.PayFlags
import com.cf.scan.common.ui.widget.dialog.CommonDialogBuilder
import com.cf.scan.common.ui.widget.dialog.constants.DialogConstants

open class JsSupportWebActivity : BaseActivity() {
    private var webViewFragment: WebViewFragment? = null
    private var webParams: WebParams? = null

    /**
     * Cleanup runs after super.finish(). The loading dialog is dismissed only while the fragment
     * shows loading and its activity is not gone. Setting webView to null at the end makes a
     * repeated finish() skip the whole block.
     */
    override fun finish() {
        super.finish()
        val webViewFragment = webViewFragment
        if (webViewFragment != null) {
            if (webViewFragment.showLoading && !webViewFragment.isActivityGone()) {
                webViewFragment.loadingDialog?.dismiss()
            }
            val webView = webViewFragment.webView
            if (webView != null) {
                webView.removeJavascriptInterface("CFClient")
                webView.setDownloadListener(null)
                // The WebView is detached from its parent before it is destroyed.
                val webViewParent = webView.parent as ViewGroup
                webViewParent.removeView(webViewFragment.webView)
                // Releasing the JS interface and destroying the WebView are wrapped so that any
                // error is only logged. The reference is still cleared afterwards.
                try {
                    webViewFragment.jsInterface!!.release()
                    webViewFragment.webView!!.destroy()
                } catch (t: Throwable) {
                    AppLog.logger.error("WebViewFragment", "webview destroy error!!!", t)
                }
                webViewFragment.webView = null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.web_activity_base)
        // With no extra, webParams is null, so url is null, title is "", and source and webFeature
        // are 0.
        webParams = intent.getParcelableExtra("web_param")
        // After a configuration change or a state restore, the fragment manager already holds the
        // fragment under this tag. It is reused instead of building a new one.
        webViewFragment =
            supportFragmentManager.findFragmentByTag("cf_web_content") as WebViewFragment?
        if (webViewFragment == null) {
            val url = webParams?.url
            val title = if (webParams?.title != null) webParams!!.title else ""
            val source = webParams?.source ?: 0
            val webFeature = webParams?.webFeature ?: 0
            // The value stored as "web_view_feature" is PayFlags(webFeature).flags, not webFeature
            // itself.
            val clearCache = PayFlags(webFeature).flags

            webViewFragment = WebViewFragment().apply {
                val args = Bundle()
                args.putString("load_url", url)
                args.putString("web_title", title)
                args.putString("load_data", "")
                args.putInt("source", source)
                args.putInt("web_view_feature", clearCache)
                arguments = args
            }
        }
        // The fragment is added only on first creation. On restore, the fragment manager
        // re-attaches the existing one itself. commitAllowingStateLoss does not throw if the state
        // has already been saved.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.web_content, webViewFragment!!, "cf_web_content")
                .commitAllowingStateLoss()
        }

        // The observer follows this activity's lifecycle. Each Boolean posted to "cf_pay_result"
        // is passed to handlePayResult.
        LiveDataBus.get("cf_pay_result", Boolean::class.javaObjectType).observe(this, Observer<Boolean> {
            handlePayResult(this@JsSupportWebActivity, it)
        })

        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
    }

    /**
     * Back presses go to the fragment only while it is visible. A true result from handleBackPress
     * consumes the key. Otherwise the default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            AppLog.logger.info(TAG, "handle back")
            if (webViewFragment != null && webViewFragment!!.isVisible) {
                if (webViewFragment!!.handleBackPress()) {
                    return true
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Hides the keyboard before pausing. If nothing has focus, currentFocus!! throws, the catch
     * logs it, and the pause still proceeds.
     */
    override fun onPause() {
        try {
            AppLog.logger.info(TAG, "hideInputMethod ")
            val imm =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(
                currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        } catch (e: Exception) {
            AppLog.logger.info(TAG, "hideInputMethod error!")
        }
        super.onPause()
    }

    /**
     * The layout must contain web_bottom_container, or the !! throws. Each call adds another view
     * that fills the container.
     */
    fun addBottomBarView(bottomBarView: View) {
        val viewContainer = findViewById<RelativeLayout>(R.id.web_bottom_container)!!
        viewContainer.visibility = View.VISIBLE
        viewContainer.addView(
            bottomBarView,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
        )
    }

    companion object {
        private val TAG = JsSupportWebActivity::class.java.simpleName

        /**
         * Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
         * context, so the flag is set only in that case.
         */
        @JvmStatic
        fun start(context: Context, url: String, title: String) {
            val webParams = buildWebParams {
                this.url = url
                this.title = title
            }
            val intent = Intent(context, JsSupportWebActivity::class.java)
            intent.putExtra("web_param", webParams)
            if (context !is Activity) {
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            context.startActivity(intent)
        }

        /**
         * Acts only on a successful payment by a tourist user; failures and logged-in users get
         * nothing. The positive action opens login and finishes this web screen. The negative
         * action only closes the dialog.
         */
        private fun handlePayResult(activity: JsSupportWebActivity, success: Boolean) {
            if (success && User.instance.isTourist()) {
                CommonDialogBuilder(activity).apply {
                    setTitle(R.string.common_tip)
                    messageStyle = DialogConstants.Default
                    message = activity.getString(R.string.tourist_buy_vip_warning)
                    addAction(
                        activity.getString(R.string.tourist_buy_vip_go_login),
                        ActionType.POSITIVE
                    ) { dialog ->
                        dialog.dismiss()
                        LoginActivity.start(activity)
                        activity.finish()
                    }
                    addAction(activity.getString(R.string.tourist_buy_vip_later), ActionType.NEGATIVE) { dialog -> dialog.dismiss() }
                }
                    .build()
                    .show()
            }
        }
    }
}
