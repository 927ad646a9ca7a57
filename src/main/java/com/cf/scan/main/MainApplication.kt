/*
 * Starts the app in every process. The base context, MMKV and the default preference store are set
 * up first. Then a process-specific BaseAppInit, chosen by process name, runs its start-up steps
 * in a fixed order. The chosen initializer is kept in the companion, so init() can be called later
 * from the welcome flow; init() runs the deferred work on a background thread.
 */
package com.cf.scan.main

import android.app.Application
import android.content.Context
import app.startup.BaseAppInit
import app.startup.MainProcessInit
import app.storage.PrefsStore
import app.util.AppContext
import com.cf.baselib.util.ProcessUtil
import com.cf.scan.main.welcome.WelcomeViewModel
import com.tencent.mmkv.MMKV

class MainApplication : Application() {

    /**
     * Runs before onCreate, so the app context and MMKV are ready before any process initializer
     * runs. MMKV is initialized before PrefsStore is created.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppContext.context = this
        MMKV.initialize(base)
        PrefsStore.instance = PrefsStore("default")
    }

    override fun onCreate() {
        super.onCreate()
        // Each process gets its own start-up work: the main process, the worker process that
        // hosts the binder pool, and every other process (which only binds the cloud config).
        processInit = when {
            // The main-process check comes first, so the worker name is only tested in other
            // processes.
            ProcessUtil.isMainProcess() -> AppProcessMain(this)
            ProcessUtil.isCurrentProcess("com.cf.scan:worker") -> AppProcessWork(this)
            else -> MainProcessInit(this)
        }
        processInit?.attachBaseContext(baseContext)
        processInit?.initProcessEnv()
        // Lets the splash screen go on.
        processInit?.onAppStart()
        // Until the privacy agreement is accepted, WelcomeActivity calls init() instead.
        if (!WelcomeViewModel.needsWelcome()) {
            init()
        }
    }

    override fun onTerminate() {
        super.onTerminate()
        processInit?.onTerminate()
    }

    companion object {
        private var processInit: BaseAppInit? = null

        /**
         * Start-up work allowed only after the privacy agreement: the server time sync (which waits
         * up to 2 s), then user login and cloud config. Runs off the main thread.
         */
        @JvmStatic
        fun init() {
            // Returns without doing anything if called before onCreate has chosen an initializer.
            val init = processInit ?: return
            Thread({ init.syncServerTime() }, "app-init").start()
        }
    }
}
