package core.scan.app.common

import android.app.Activity
import app.util2.AppLog

/**
 * Stand-in for joining the service QQ group, whose group key is not in this tree: it only logs the
 * request.
 */
object QqGroupHelper {
    @JvmStatic
    fun joinGroup(activity: Activity) {
        AppLog.d("QqGroupHelper", "joinGroup from " + activity.javaClass.simpleName)
    }
}
