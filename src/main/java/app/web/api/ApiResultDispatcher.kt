/*
 * Dispatches named calls from page JavaScript to registered ConvertService modules and returns
 * their synchronous string, or "" when there is none. Asynchronous results come back through
 * ModuleResultCallback to deliverResult, which quotes the text and calls the page's
 * module-specific callback on the main thread. The module registry is static and shared by all
 * dispatchers, while each dispatcher owns its WebView reference until release.
 */
package app.web.api

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.scan.convert.api.ConvertService
import app.util2.AppLog
import org.json.JSONObject

/**
 * The JavaScript bridge of the app's web pages, added to the WebView as "AndroidJSInterface".
 * A page calls `AndroidJSInterface.invoke(module, method, params)`; the module registered under
 * that name (its getTaskId()) runs the method. A synchronous result is returned at once; a later
 * result arrives through [ModuleResultCallback] and is passed to the page's JS function
 * `<module>Callback(result)`.
 */
class ApiResultDispatcher(webView: WebView) {

    /**
     * Nullable so release can cut the link, after which invoke returns "" and callJs does nothing.
     */
    private var webView: WebView? = webView
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * WebView calls this on its JavaScript bridge thread, not the main thread.
     */
    @JavascriptInterface
    fun invoke(moduleName: String, method: String, params: String?): String {
        val module = registry.modules[moduleName]
        // An unknown module name is logged and answered with "".
        if (module == null) {
            AppLog.w(ApiModuleRegistry.TAG, "no api module named $moduleName")
            return ""
        }
        val context = webView?.context ?: return ""
        return module.convert(context, method, params, ModuleResultCallback(this, moduleName)) ?: ""
    }

    /**
     * Passes a module's result to the page.
     */
    fun deliverResult(moduleName: String, result: String) {
        // quote turns the result into a JS string literal, so ab"c becomes "ab\"c" and the page
        // receives it as a string.
        callJs(moduleName + "Callback", JSONObject.quote(result))
    }

    /**
     * Calls the page's JS function [fn] with [json] as its argument, on the main thread.
     */
    fun callJs(fn: String, json: String) {
        // evaluateJavascript has to run on the main thread, so the call is posted there.
        mainHandler.post {
            webView?.evaluateJavascript("javascript:$fn($json)", null)
        }
    }

    /**
     * Detaches the bridge from its WebView; later results are dropped.
     */
    fun release() {
        // Drops any posted JS calls that have not run yet before the WebView is released.
        mainHandler.removeCallbacksAndMessages(null)
        webView = null
    }

    companion object {
        /**
         * One registry serves every dispatcher, so a module added once is reachable from every
         * page.
         */
        private val registry = ApiModuleRegistry()

        /**
         * Registers [module] for every page under its task id; an earlier module of the same name
         * is replaced.
         */
        @JvmStatic
        fun addModule(module: ConvertService) {
            registry.modules[module.getTaskId()] = module
        }
    }
}
