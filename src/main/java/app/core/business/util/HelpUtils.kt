package app.core.business.util

import android.app.Activity
import app.util2.AppLog

/**
 * Stand-in for the customer-service entry (QQ / WeCom), which is not available here: it only logs
 * the request.
 */
object HelpUtils {
    @JvmStatic
    fun show(activity: Activity) {
        AppLog.d("HelpUtils", "show from " + activity.javaClass.simpleName)
    }
}
