/*
 * Keeps a long-lived service that gives the same BinderRegistry to every client that binds. It
 * also records in a shared flag whether an instance is currently alive.
 */
package com.cf.scan.service.binderpool

import android.app.Service
import android.content.Intent
import android.os.IBinder
import app.ipc.binder.BinderRegistry

class BinderPoolService : Service() {

    companion object {

        /**
         * Set only by onCreate and onDestroy. It is volatile so that threads other than the main
         * one see the latest value.
         */
        @Volatile
        var isRunning: Boolean = false
            private set

    }

    private val binderPool = BinderRegistry()

    override fun onCreate() {
        super.onCreate()
        isRunning = true
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        super.onStartCommand(intent, flags, startId)

        // START_STICKY asks the system to recreate the service after it is killed.
        val startMode = START_STICKY
        return startMode
    }

    override fun onBind(intent: Intent): IBinder {
        return binderPool
    }

    override fun onDestroy() {
        super.onDestroy()
        isRunning = false
    }

}
