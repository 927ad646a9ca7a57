/*
 * Each call builds a new dialog on the given activity and shows it at once; no dialog is kept
 * between calls.
 */
package app.core.business.util

import android.app.Activity
import com.cf.scan.modules.tabmine.VipServiceDialog

/**
 * The customer-service entry: shows the app's service dialog, which copies the service WeChat
 * account. The callers (Mine's helper row, the feedback screen's service row) have no VIP-process
 * source, so the dialog reports source 0.
 */
object HelpUtils {
    @JvmStatic
    fun show(activity: Activity) {
        VipServiceDialog(activity, 0).show()
    }
}
