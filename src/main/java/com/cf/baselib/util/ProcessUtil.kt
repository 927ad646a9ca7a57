/*
 * Looks up the name of the running process once and compares it with a target name, so callers can
 * tell whether code runs in the app's main process, whose name is taken to be the package name.
 */
package com.cf.baselib.util

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import android.text.TextUtils
import app.util.AppContext

class ProcessUtil {


    companion object {

        val currentProcessName: String by lazy {
            val myPid = Process.myPid()
            var currentProcessName = ""
            val context = AppContext.getContext()
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // Every entry is scanned without stopping, so if several entries share this pid the
            // last one wins; with no match the name stays empty and every check returns false.
            for (appProcess in activityManager.runningAppProcesses) {
                if (appProcess.pid == myPid) {
                    currentProcessName = appProcess.processName
                }
            }

            return@lazy currentProcessName
        }

        fun isCurrentProcess( dstProcessName: String): Boolean {
            val currentProcessName = currentProcessName
            return !TextUtils.isEmpty(currentProcessName) && currentProcessName.equals(dstProcessName, ignoreCase = true)

        }

        fun isMainProcess(): Boolean {
            val mainProcessName = AppContext.getContext()
                    .packageName
            return isCurrentProcess(mainProcessName)
        }
    }
}
