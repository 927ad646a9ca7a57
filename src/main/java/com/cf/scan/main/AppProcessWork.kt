/*
 * Startup hooks for the worker process. onAppStart starts the binder pool service after a delay,
 * and syncServerTime binds the cloud-config service through a fresh connection kept in
 * ConfigFileHelper.connection.
 */
package com.cf.scan.main

import android.app.Application
import android.content.Context
import android.content.Intent
import app.util.ActionRunnable
import app.util.ThreadUtils
import com.cf.baselib.util.ProcessUtil
import com.cf.scan.service.binderpool.BinderPoolService
import app.startup.BaseAppInit
import com.cloudconfig.client.ipc.ConfigFileHelper
import com.ijinshan.cloudconfig.ipc.CloudConfigService
import cloudconfig.ipc.CloudConfigConnection
import java.util.concurrent.TimeUnit

class AppProcessWork(application: Application) : BaseAppInit(application) {

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    override fun onTerminate() {
        super.onTerminate()
    }

    override fun onAppStart() {
        super.onAppStart()
        ThreadUtils.executor.schedule(ActionRunnable {
            val context = context
            // Runs after a 5000 ms delay. Outside the process named com.cf.scan:worker it throws
            // instead of starting the service, and it starts the service only while
            // BinderPoolService.isRunning is false.
            if (!ProcessUtil.isCurrentProcess("com.cf.scan:worker")) {
                throw RuntimeException("only can call at work process")
            }
            if (!BinderPoolService.isRunning) {
                context.startService(
                    Intent(
                        context, BinderPoolService::class.java
                    )
                )
            }
        }, 5000, TimeUnit.MILLISECONDS)
    }

    override fun initProcessEnv() {
        super.initProcessEnv()
    }

    override fun syncServerTime() {
        super.syncServerTime()
        val context = context
        // Each call replaces the stored connection, and BIND_AUTO_CREATE creates the service if it
        // is not yet running.
        ConfigFileHelper.connection = CloudConfigConnection()
        context.bindService(
            Intent(context, CloudConfigService::class.java),
            ConfigFileHelper.connection,
            Context.BIND_AUTO_CREATE
        )
    }
}
