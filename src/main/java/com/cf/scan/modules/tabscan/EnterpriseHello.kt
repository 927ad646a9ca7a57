package com.cf.scan.modules.tabscan

import android.app.Activity
import app.util2.AppLog

/**
 * Stand-in for the WeCom customer-service chat SDK, which is not available here: it only logs the
 * request.
 */
object EnterpriseHello {
    fun startChat(activity: Activity) {
        AppLog.d("EnterpriseHello", "startChat from " + activity.javaClass.simpleName)
    }
}
