/*
 * Startup hooks for the main app process, built on BaseAppInit. onPrepare sets up Rx. onAppStart
 * installs a global Rx error handler, lets the splash screen continue, reports a startup step and
 * initialises the scanner. syncServerTime starts login and then configures the cloud-config and
 * push client. That setup writes shared singletons (CloudEnv, the callback holders and
 * PullCloudConfig) and fills in everything PullCloudConfig uses before calling start().
 */
package com.cf.scan.main

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.text.TextUtils
import app.storage.PrefsStore
import app.util.ThreadUtils
import com.cf.scan.AppSetup
import com.cf.scan.cloud.ExtendCallbackImpl
import com.cf.scan.cloud.PushCallbackImpl
import com.cf.scan.core.Scanner
import com.cf.scan.ocpa.OcpaReport
import app.startup.BaseAppInit
import app.startup.RxErrorLogger
import app.stats.session.AppStepReporter
import com.cf.scan.user.UserBehavior
import com.cloudconfig.client.ipc.ConfigFileHelper
import com.ijinshan.cloudconfig.deepcloudconfig.CloudDataChangeReceiver
import com.ijinshan.cloudconfig.deepcloudconfig.EnvChangeReceiver
import com.remoteconfig.sdk.callback.ExtendCallbackHolder
import com.remoteconfig.sdk.callback.PushCallbackHolder
import com.remoteconfig.sdk.env.CloudEnv
import com.remoteconfig.sdk.pull.PullCloudConfig
import com.remoteconfig.sdk.pull.PushServiceHolder
import io.reactivex.plugins.RxJavaPlugins

class AppProcessMain(application: Application) : BaseAppInit(application) {
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun syncServerTime() {
        super.syncServerTime()
        UserBehavior.instance.startLogin(null)
        tryInitCloudPhsh()
    }

    override fun onAppStart() {
        super.onAppStart()
        RxJavaPlugins.setErrorHandler(RxErrorLogger)
        // The flag is set before looking for a splash instance, so it stays recorded even when no
        // splash activity exists at that moment; both steps run on the main thread.
        ThreadUtils.runOnMainThread {
            SplashActivity.ready = true
            SplashActivity.instance?.apply {
                SplashActivity.navigateNext(this)
            }
        }
        AppStepReporter.reportAppStep(7.toByte(), false)
        Scanner.initScanner()
    }

    override fun onPrepare() {
        AppSetup.initRx()
    }

    override fun onTerminate() {
        super.onTerminate()
    }

    override fun initProcessEnv() {
        super.initProcessEnv()
    }

    private fun tryInitCloudPhsh() {
        val context: Context = application.applicationContext

        PushServiceHolder.getInstance()
        val callback = ExtendCallbackImpl()
        val pushCallback = PushCallbackImpl()

        // An empty product aborts startup with an IllegalAccessError that propagates out of
        // syncServerTime.
        if (TextUtils.isEmpty(callback.getProduct())) {
            throw IllegalAccessError("init error, the extendCallBack.getProduct() is empty, please check...")
        }
        // channel id of this build
        if (TextUtils.isEmpty("8979789")) {
            throw IllegalAccessError("init error, the extendCallBack.getChannelId() is empty, please check...")
        }

        // The context, the callbacks and the channel id are filled in only while still unset, so
        // values installed earlier win, whereas the product is always overwritten.
        if (CloudEnv.context == null) {
            CloudEnv.context = context
        }
        if (ExtendCallbackHolder.callback == null) {
            ExtendCallbackHolder.callback = callback
        }
        if (PushCallbackHolder.callback == null) {
            PushCallbackHolder.callback = pushCallback
        }

        val p = callback.getProduct()
        if (TextUtils.isEmpty(CloudEnv.channelId)) {
            CloudEnv.channelId = "8979789"
        }
        CloudEnv.product = p
        CloudEnv.enabled = true
        CloudEnv.dataChangeEnabled = true

        val puller = PullCloudConfig.getInstance()
        if (TextUtils.isEmpty(CloudEnv.product)) {
            throw IllegalAccessError("PullCloudConfig init error, the prodect is empty, please check...")
        }
        puller.context = CloudEnv.context
        val envReceiver = EnvChangeReceiver()
        val envFilter = IntentFilter()
        envFilter.addAction("android.intent.action.LOCALE_CHANGED")
        // If registering on puller.context throws, the same receiver is registered on its
        // application context instead.
        try {
            puller.context.registerReceiver(envReceiver, envFilter)
        } catch (e: Exception) {
            puller.context.applicationContext.registerReceiver(envReceiver, envFilter)
        }
        // This branch always runs here, because dataChangeEnabled was set to true just above.
        if (CloudEnv.dataChangeEnabled) {
            val dataReceiver = CloudDataChangeReceiver()
            val dataFilter = IntentFilter()
            dataFilter.addAction("com.ijinshan.krcmd.deepcloudconfig.CloudDataChangeReceiver.datachange")
            try {
                puller.context.registerReceiver(dataReceiver, dataFilter)
            } catch (e: Exception) {
                puller.context.applicationContext.registerReceiver(dataReceiver, dataFilter)
            }
        }
        // The request URL is built from the product assigned above, so that assignment has to come
        // before this line.
        puller.requestUrl = puller.baseUrl + "/" + CloudEnv.product + puller.urlPath + puller.buildParams()
        puller.inited = true

        // The same push callback also serves as the pull callback, and it is attached before
        // start().
        PullCloudConfig.getInstance().pullCallback = pushCallback
        PullCloudConfig.getInstance().start()

        ConfigFileHelper.init(context)

        // The pull time is stored as wall-clock milliseconds under this key.
        PrefsStore.getDefault().putLong("last_get_cloud_config_time", System.currentTimeMillis())
        OcpaReport.init(1)
    }
}
