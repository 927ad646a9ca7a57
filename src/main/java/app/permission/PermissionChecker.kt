/*
 * Checks Android runtime permissions and picks the next step of a request flow. Below API 23,
 * every check reports granted, since permissions are granted at install there. From API 23, each
 * permission is checked against PERMISSION_GRANTED. requestPermission combines the grant check,
 * the system rationale flag and a saved per-permission state in PermissionEntrance to call one
 * Listener method, and the caller makes the actual request.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import com.cf.scan.permission.PermissionEntrance
import pub.devrel.easypermissions.EasyPermissions

object PermissionChecker {

    var callbacks: EasyPermissions.PermissionCallbacks? = null


    fun hasPermission(context: Context, permission: String): Boolean =
            if (isMarshmallowOrLater()) {
                val rc = context.checkSelfPermission(permission)
                isGranted(rc)
            } else {
                true
            }

    /**
     * Stops at the first missing permission; an empty array gives true.
     */
    fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        var rc = true
        if (isMarshmallowOrLater()) {
            for (perm in permissions) {
                val giveup = context.checkSelfPermission(perm)
                if (!isGranted(giveup)) {
                    rc = false
                    break
                }
            }
        }
        return rc
    }

    fun isMarshmallowOrLater(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    /**
     * An empty array gives true, so a cancelled request, which reports no results, must be handled
     * separately by the caller.
     */
    fun verifyGrantResults(grantResults: IntArray): Boolean {
        var rc = true
        for (grantResult in grantResults) {
            if (!isGranted(grantResult)) {
                rc = false
                break
            }
        }
        return rc
    }

    /**
     * Without an activity the system cannot be asked, so no rationale is reported.
     */
    fun shouldShowRationale(activity: Activity?, permission: String): Boolean =
            if (activity != null) {
                ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
            } else {
                false
            }

    fun isGranted(r: Int): Boolean {
        return r == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Exactly one listener method fires. If no rationale is due and
     * PermissionEntrance.hasPermission is true (never asked), its saved state is set to false and
     * onRequest fires; once asked, no rationale means a lasting refusal and onDenied fires.
     */
    fun requestPermission(activity: Activity, permission: String, listener: Listener) {
        // A granted permission skips all saved-state handling and goes straight to onGranted.
        if (!hasPermission(activity, permission)) {
            if (shouldShowRationale(activity, permission)) {
                listener.onShowRationale()
            } else {
                if (PermissionEntrance.hasPermission(permission)) {
                    PermissionEntrance.savePermissionState(permission, false)
                    listener.onRequest()
                } else {
                    listener.onDenied()
                }
            }
        } else {
            listener.onGranted()
        }
    }

    interface Listener {
        fun onShowRationale()

        fun onGranted()

        fun onDenied()

        fun onRequest()
    }

}
