/*
 * Hosts a WebView in a fragment, configures it from a bit set read from the arguments, and loads
 * either inline HTML or a URL each time the fragment resumes. onCreateView inflates the layout and
 * takes the flags, and onActivityCreated applies settings, adds the JavaScript bridge and binds
 * both clients. onResume then does the actual load, so the WebView exists and is configured before
 * anything is loaded. The shared WebViewClient keeps currentUrl and pageStartTime up to date, and
 * reportPageStat reads both for load timing. If the renderer process dies, the client puts a fresh
 * WebView in the same position and replays the same setup steps.
 */
package com.cf.scan.modules.web.fragment

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment

import app.mine.ui.CouponFetcher
import app.web.api.ApiResultDispatcher
import pay.common.PayConstants
import pay.common.PayFlags
import app.scan.core.modules.pay.module.PayModule
import app.web.ui.WebBackClickListener
import app.stats.OpenVipProcessEvent
import app.stats.WebpageLoadingEvent
import app.util2.AppLog
import app.util2.DateFormatter

import com.cf.scan.common.ui.widget.TitleBar
import com.cf.scan.common.ui.widget.dialog.AwesomeDialog
import com.cf.scan.modules.web.module.UserInfoModule
import com.cf.scan.user.User
import com.cmcm.notemaster.R

import java.lang.ref.SoftReference
import java.net.HttpURLConnection

/**
 * Fragment hosting a [android.webkit.WebView] whose behaviour is chosen by the bit flags
 * in [featureFlags], taken from the "web_view_feature" argument.
 */
class WebViewFragment : Fragment() {

    /**
     * Replaced when the render process dies, or set to null if it cannot be rebuilt, so callers
     * must re-read it rather than keep a reference.
     */
    var webView: WebView? = null

    private var currentUrl: String? = null
    private var rootView: View? = null
    /**
     * Copy of the fragment arguments taken in onCreate; onCreateView and onResume dereference it
     * with !!, so onCreate must run first.
     */
    private var args: Bundle? = null
    /**
     * Created once by bindWebViewClient and reused, so a rebuilt WebView gets the same client
     * instance.
     */
    private var webViewClient: WebViewClient? = null
    private var chromeClient: WebChromeClient? = null
    /**
     * Bridge exposed to page scripts as AndroidJSInterface; each call to addJsInterface makes a
     * new one.
     */
    var jsInterface: ApiResultDispatcher? = null
    /**
     * Created and shown in onActivityCreated and dismissed when a page finishes, both only while
     * showLoading is true.
     */
    var loadingDialog: Dialog? = null

    /**
     * DateFormatter.now() at the last page start; reportPageStat subtracts it to get the load
     * duration.
     */
    private var pageStartTime = 0L
    /**
     * Built on the first onResume; once it exists, onResume skips reloading a URL that equals
     * currentUrl.
     */
    private var vipRecallExtension: CouponFetcher? = null

    /** the fragment's webview feature recorder. */
    val featureFlags = PayFlags(131)
    /**
     * applyWebViewFeatures overwrites this from bit 32, so the initial true only lasts while
     * webView is null and the features are skipped.
     */
    var showLoading = true

    /**
     * Turns on each optional behaviour whose bit is set, then applies fixed settings for every
     * page. Bit 1 enables JavaScript, 128 shows the title bar with a back button and the web_title
     * argument, 32 enables the loading dialog, 16 makes the background transparent, 2 uses the
     * normal cache instead of bypassing it, 4 and 8 clear form data and history, and 64 swallows
     * long clicks. Does nothing when webView is null.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @RequiresApi(Build.VERSION_CODES.CUPCAKE)
    @Suppress("MemberVisibilityCanPrivate")
    fun applyWebViewFeatures() {
        if (webView == null) {
            AppLog.d(TAG, "warnning: fail apply webview feature, target webview is null.")
            return
        }
        if (featureFlags.hasFlag(1)) {
            webView?.settings?.javaScriptEnabled = true
        }
        if (featureFlags.hasFlag(128)) {
            val titleBar = view?.findViewById<TitleBar?>(R.id.web_title_bar)
            titleBar?.visibility = View.VISIBLE
            titleBar?.setBackButton(WebBackClickListener(this))

            // A missing web_title key gives an empty title; setTitle is skipped only when args is
            // null or the title bar was not found.
            val titleStr = args?.getString("web_title", "")
            if (titleStr != null && titleBar != null) {
                titleBar.setTitle(titleStr)
            }
        }
        showLoading = featureFlags.hasFlag(32)
        if (featureFlags.hasFlag(16)) {
            // Color 0 is fully transparent; the background drawable's alpha is also zeroed when
            // one is set.
            webView!!.setBackgroundColor(0)
            if (webView!!.background != null) {
                webView!!.background.alpha = 0
            }
        }
        if (featureFlags.hasFlag(2)) {
            webView!!.settings.cacheMode = WebSettings.LOAD_DEFAULT
        } else {
            webView!!.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }
        if (featureFlags.hasFlag(4)) {
            webView!!.clearFormData()
        }
        if (featureFlags.hasFlag(8)) {
            webView!!.clearHistory()
        }
        if (featureFlags.hasFlag(64)) {
            webView!!.setOnLongClickListener(ConsumeLongClickListener)
        }

        webView!!.settings.builtInZoomControls = false
        webView!!.settings.useWideViewPort = true
        webView!!.settings.domStorageEnabled = true
        webView!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webView!!.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)

        // Fixed at 100 percent so the system font-size setting does not rescale page text.
        webView!!.settings.textZoom = 100
    }

    /**
     * Returns true when the WebView used the back press to go back in its history. Otherwise it
     * logs a VIP-process event with the source argument (0 if absent) and returns false, so the
     * host handles back itself.
     */
    fun handleBackPress(): Boolean {
        if (webView != null && webView!!.canGoBack()) {
            webView?.goBack()
            return true
        }
        OpenVipProcessEvent.reportVipProcess(
            0,
            0,
            "",
            0,
            "",
            arguments?.getInt("source") ?: 0,
            0,
            0
        )
        // When the recall helper's source equals PayConstants.tag, User.takeUnLogin() is called
        // before leaving, and the !! requires it to return non-null.
        if (vipRecallExtension != null && vipRecallExtension!!.source == PayConstants.tag) {
            User.takeUnLogin()!!
        }
        return false
    }

    /**
     * Dialog and view work is checked against this because both need a live activity;
     * requireActivity is only reached after the null check passes.
     */
    fun isActivityGone(): Boolean {
        if (activity == null || requireActivity().isDestroyed || requireActivity().isFinishing) {
            return true
        }
        return false
    }

    /**
     * Modules reach the bridge through ApiResultDispatcher.addModule in onCreate, not through this
     * instance, so a new bridge can be made for a rebuilt WebView.
     */
    @SuppressLint("JavascriptInterface")
    fun addJsInterface() {
        if (webView == null) {
            return
        }
        jsInterface = ApiResultDispatcher(webView!!)
        webView!!.addJavascriptInterface(jsInterface!!, "AndroidJSInterface")
    }

    /**
     * One DefaultChromeClient is kept across WebView rebuilds.
     */
    fun bindChromeClient() {
        if (webView == null) {
            return
        }
        if (chromeClient == null) {
            chromeClient = DefaultChromeClient()
        }
        webView!!.webChromeClient = chromeClient
    }

    /**
     * The client reads and writes fragment fields rather than its own, so the one instance serves
     * whichever WebView is current.
     */
    fun bindWebViewClient() {
        if (webView == null) {
            return
        }
        if (webViewClient == null) {
            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    super.onPageFinished(view, url)

                    // Success is reported as HTTP 200 here, and failures are reported from
                    // onReceivedError with their error code.
                    reportPageStat(this@WebViewFragment, HttpURLConnection.HTTP_OK)
                    if (webView != null) {
                        // Lifts the image block that onResume sets, so text shows first and images
                        // load once the page has finished.
                        webView!!.settings.blockNetworkImage = false
                    }

                    // Only while the activity is alive, since the dialog belongs to its window.
                    if (showLoading && !isActivityGone()) {
                        loadingDialog?.dismiss()
                    }
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    // Local file pages are not recorded, so restoring or rebuilding goes back to
                    // the last remote address.
                    if (!url.contains("file://", false)) {
                        currentUrl = url
                    }
                    pageStartTime = DateFormatter.now()
                }

                override fun onReceivedError(
                    view: WebView?, errorCode: Int, description: String?, failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    reportPageStat(this@WebViewFragment, errorCode)
                }

                override fun onReceivedSslError(
                    view: WebView, handler: SslErrorHandler, error: SslError
                ) {
                    AppLog.d(TAG, "onReceivedSslError error=$error")
                    // Every certificate error cancels the load instead of proceeding.
                    handler.cancel()
                }

                override fun onRenderProcessGone(
                    view: WebView, detail: RenderProcessGoneDetail
                ): Boolean {
                    // Parent, index and layout params are captured before removal so the
                    // replacement lands in the same slot with the same size.
                    val parent = view.parent as? ViewGroup
                    val index = parent?.indexOfChild(view) ?: -1
                    val params = view.layoutParams
                    parent?.removeView(view)
                    view.destroy()
                    // When some other WebView's renderer died, that view only needs cleaning up;
                    // only the fragment's own view is rebuilt.
                    if (view !== webView) {
                        return true
                    }
                    // With no parent or no live activity there is nowhere to put a new view, so
                    // webView is cleared and the later null checks skip their work.
                    if (parent == null || isActivityGone()) {
                        webView = null
                        return true
                    }
                    // Keeping the same id lets findViewById lookups find the replacement.
                    webView = WebView(requireContext()).apply {
                        id = R.id.wb_custom
                        layoutParams = params
                    }
                    parent.addView(webView, index)
                    // Replays the onActivityCreated setup order on the new view and then reloads
                    // the last known URL; returning true tells WebView the crash was handled, so
                    // the app process is not killed.
                    reapplyFeatures(this@WebViewFragment)
                    addJsInterface()
                    bindWebViewClient()
                    bindChromeClient()
                    currentUrl?.let { webView!!.loadUrl(it) }
                    return true
                }

                override fun shouldOverrideKeyEvent(view: WebView, event: KeyEvent): Boolean {
                    // Claiming the back key keeps the WebView from acting on it; back navigation
                    // goes through handleBackPress instead.
                    if (event.keyCode == KeyEvent.KEYCODE_BACK) {
                        return true
                    }
                    return super.shouldOverrideKeyEvent(view, event)
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                        currentUrl = url
                    }
                    if (!TextUtils.isEmpty(url)) {
                        if (url.startsWith("http://") || url.startsWith("https://")) {
                            view.loadUrl(url)
                            return true
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, url)
                }
            }
        }
        webView!!.webViewClient = webViewClient!!
    }

    /**
     * Restores the URL that onSaveInstanceState stored, then sets up in the order features,
     * bridge, page client, chrome client; the loading dialog cannot be cancelled and is closed by
     * onPageFinished.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (savedInstanceState != null) {
            currentUrl = savedInstanceState.getString("current_url")
        }

        applyWebViewFeatures()
        addJsInterface()
        bindWebViewClient()
        bindChromeClient()
        if (showLoading && !isActivityGone()) {
            val builder = AwesomeDialog.MessageBuilder(requireContext())
            builder.contentText = getString(R.string.common_loading)
            builder.fullscreen = false
            builder.cancelable = false
            loadingDialog = builder.create()
            loadingDialog?.show()
        }
    }

    /**
     * Registers the pay and user-info modules with the dispatcher before any bridge exists; the
     * pay module gets the activity only through a SoftReference.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args = arguments
        ApiResultDispatcher.addModule(PayModule(SoftReference(requireActivity())))
        ApiResultDispatcher.addModule(UserInfoModule(arguments?.getInt("source") ?: 0))
    }

    /**
     * Destroys any WebView left from an earlier view before taking the new one. The default flags
     * are replaced only when web_view_feature is non-zero, so a missing argument keeps the
     * constructor value.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.web_fragment_webview, container, false).apply {
            webView?.destroy()
            webView = this.findViewById(R.id.wb_custom)

            val flag = args!!.getInt("web_view_feature")
            if (flag != 0) {
                featureFlags.flags = flag
            }
        }
        rootView = view
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Detaches the root view from its parent if it still has one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (rootView != null) {
            if (rootView!!.parent is ViewGroup) {
                (rootView!!.parent as ViewGroup).removeView(rootView)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (webView == null){
            return
        }
        webView!!.onPause()
    }

    /**
     * Loads content on every resume. Inline load_data wins and is rendered as UTF-8 HTML;
     * otherwise the URL is currentUrl or, on the first run, the load_url argument.
     */
    @RequiresApi(Build.VERSION_CODES.HONEYCOMB)
    override fun onResume() {
        webView?.onResume()
        super.onResume()
        val loadData = args!!.getString("load_data")
        if (!TextUtils.isEmpty(loadData)) {
            if (webView != null) {
                webView!!.settings.blockNetworkImage = true
                webView!!.loadData(loadData!!, "text/html", "utf-8")
            }
            return
        }
        val url = currentUrl ?: args!!.getString("load_url")
        if (url == null || (url == currentUrl && vipRecallExtension != null)) {
            return
        }
        val newUrl = url!!

        if (webView != null && !TextUtils.isEmpty(newUrl)) {
            // Images stay blocked until onPageFinished clears the flag.
            webView!!.settings.blockNetworkImage = true
            currentUrl = newUrl
            val resetUrl = webView!!.url != null && (currentUrl == webView!!.url || webView!!.url == currentUrl + "#/")
            if (resetUrl) {
                webView!!.reload()
            } else {
                webView!!.loadUrl(newUrl)
            }
        }

        if (vipRecallExtension == null) {
            // beforeRecallPay signals the page through the JS bridge and logs an event with final
            // argument 3; callback finishes the activity and logs one with final argument 2.
            vipRecallExtension = CouponFetcher(requireActivity(), currentUrl).apply {
                beforeRecallPay = {
                    jsInterface?.callJs("retentionEvent", "{}")
                    OpenVipProcessEvent.reportVipProcess(0, 0, "", 0, "", arguments?.getInt("source") ?: 0, 0, 3)
                }
                callback = {
                    requireActivity().finish()
                    OpenVipProcessEvent.reportVipProcess(0, 0, "", 0, "", arguments?.getInt("source") ?: 0, 0, 2)
                }
            }
        }
    }

    /**
     * Stores the WebView's own URL, which onActivityCreated reads back into currentUrl.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("current_url", webView!!.url)
    }

    companion object {
        private const val TAG = "WebViewFragment"

        /**
         * The renderer-recovery path uses this to re-run feature setup on the rebuilt WebView.
         */
        fun reapplyFeatures(webViewFragment: WebViewFragment) {
            webViewFragment.applyWebViewFeatures()
        }

        /**
         * Sends a timing event only when currentUrl equals PayConstants.tag; the duration is now
         * minus pageStartTime, so a start at 1000 and a finish at 1850 gives 850.
         */
        fun reportPageStat(webViewFragment: WebViewFragment, code: Int) {
            if (PayConstants.tag == webViewFragment.currentUrl) {
                WebpageLoadingEvent.reportWebpageLoading(
                    "vippage",
                    webViewFragment.currentUrl ?: "",
                    code,
                    DateFormatter.now() - webViewFragment.pageStartTime,
                    ""
                )
            }
        }
    }

}
