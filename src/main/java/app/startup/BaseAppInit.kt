/*
 * Shared startup routine for the app's processes, with open hooks that subclasses override while
 * calling super. onAppStart counts launches and shifts stored version strings into OcrConfig, but
 * writes them back only in the process ProcessUtil reports as main. initProcessEnv sets up
 * reporting and per-process WebView data, and syncServerTime may block for up to two seconds. The
 * context field starts as the Application and becomes its applicationContext in initProcessEnv.
 */
package app.startup

import android.app.Application
import android.content.Context
import android.os.Build
import android.os.ConditionVariable
import android.webkit.WebView
import androidx.annotation.CallSuper
import app.AppState
import com.cf.scan.repo.cloud.CloudAPIBuilder
import app.config.OcrConfig
import app.storage.PrefsStore
import app.util.Clock
import app.util2.DefaultFormatter
import com.cf.baselib.util.ProcessUtil
import com.cf.scan.main.AppProcessMain
import com.cf.scan.main.AppProcessWork
import com.cf.scan.repo.cloud.CloudExecutor
import com.cm.base.infoc.bean.ReportState
import io.reactivex.schedulers.Schedulers
import report.ReportConfig

open class BaseAppInit(val application: Application) {

    protected open var context: Context = application

    @CallSuper
    open fun onAppStart() {

        // 启动逻辑
        onPrepare()
        if (isMainProcess()) {
            val config = PrefsStore("app_data")
            var tmpCount = config.getInt("start_count", 0)
            // Only the ProcessUtil main process persists the count, so a stored 3 becomes 4; other
            // processes only read it.
            if (ProcessUtil.isMainProcess()) {
                tmpCount++
                config.storage.put(config.keyOf("start_count"), tmpCount)
                config.checkInitialized()
            }

            // 记录版本号
            val verStore = PrefsStore("app_data")
            val lastVersion = verStore.getString("app_version_last", "")
            OcrConfig.primaryText = verStore.getString("app_version_prev1", "")
            OcrConfig.secondaryText = verStore.getString("app_version_prev2", "")
            // On a version change, the stored last version moves to primaryText and the old
            // primaryText moves to secondaryText. For example, last A and prev1 B give primaryText
            // A and secondaryText B.
            if (lastVersion != "1.0.1.059") {
                OcrConfig.secondaryText = OcrConfig.primaryText
                OcrConfig.primaryText = lastVersion
                if (ProcessUtil.isMainProcess()) {
                    verStore.storage.put(verStore.keyOf("app_version_last"), "1.0.1.059")
                    verStore.storage.put(verStore.keyOf("app_version_prev1"), OcrConfig.primaryText)
                    verStore.storage.put(verStore.keyOf("app_version_prev2"), OcrConfig.secondaryText)
                    verStore.checkInitialized()
                }
            }

            Clock.provider = DefaultFormatter.instance
        }
    }

    @CallSuper
    open fun onTerminate() {
        if (isMainProcess()) {
        }
    }

    // 主进程或工作进程
    open fun isMainProcess(): Boolean {
        // Checks the runtime type of this object rather than the OS process; the writes in
        // onAppStart also need ProcessUtil.isMainProcess.
        return this is AppProcessMain || this is AppProcessWork
    }

    @CallSuper
    open fun initProcessEnv() {
        context = application.applicationContext
        if (isMainProcess()) {
            ReportConfig.init(application, ReportState.SAVE_ONLY, false)
        }
        // From API 28, processes cannot share a WebView data directory, so each non-main process
        // gets a suffix of its own name before WebView is disabled there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!ProcessUtil.isMainProcess()) {
                val processName = ProcessUtil.currentProcessName
                WebView.setDataDirectorySuffix(processName)
                WebView.disableWebView()
            }
        }
    }

    open fun onPrepare() {
    }

    open fun syncServerTime() {
        if (isMainProcess()) {
            DefaultFormatter.needSync = AppState.instance == null
            val needSync = DefaultFormatter.needSync && DefaultFormatter.lastSyncTime == 0L
            if (needSync) {
                // doFinally opens the gate on success or error, so block can return early; after
                // 2000 ms the caller goes on while the request may still be pending.
                val sync = ConditionVariable()
                // 请求服务器时间，最多等待2秒
                val cloudApiCall = CloudAPIBuilder.build().getSrvTime()
                    .subscribeOn(Schedulers.from(CloudExecutor.executorDef))
                    .doFinally { sync.open() }
                cloudApiCall.subscribe(DefaultFormatter.SuccessListener, DefaultFormatter.ErrorListener)
                sync.block(2000)
            }
        }
    }

    @CallSuper
    open fun attachBaseContext(base: Context) {
    }
}
