/*
 * Hosts one permission request: it reads PermissionInfo entries and two flags from its intent,
 * asks for any missing permissions through EasyPermissions, and closes itself without animation
 * once the outcome is known. Android's result arrives in onRequestPermissionsResult, which
 * EasyPermissions splits into onPermissionsGranted and onPermissionsDenied. Those hand the outcome
 * to PermissionChecker.callbacks, which the caller must set before starting this screen, and then
 * clear it. When guide_sys_setting is set and a denied permission can no longer be asked for, a
 * settings dialog is shown instead and the screen stays open.
 */
package com.cf.scan.permission

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.cmcm.notemaster.R
import app.permission.PermissionChecker
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.helper.PermissionHelper

class PermissionActivity : Activity(), EasyPermissions.PermissionCallbacks, EasyPermissions.RationaleCallbacks {

    /**
     * 权限信息
     */
    private var permissionInfos: ArrayList<PermissionInfo>? = null

    /**
     * 需要请求的权限
     */
    private lateinit var permissions: Array<String?>

    /**
     * Extra show_rationale: when true, the names and descriptions of the requested permissions are
     * passed to EasyPermissions as the rationale text; otherwise an empty rationale is passed.
     */
    private var showRationale = false
    private var guideSysSetting = false

    companion object {
        /**
         * onActivityResult closes the screen only for a result with this request code.
         */
        private const val REQUEST_CODE_RATIONALE: Int = 16061
        /**
         * Request code for the runtime permission request; it is passed back to the callbacks
         * unchanged.
         */
        private const val REQUEST_CODE_DIALOG: Int = 1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.permission_activity)
        @Suppress("UNCHECKED_CAST")
        permissionInfos = intent.getParcelableArrayListExtra("permissions")
        showRationale = intent.getBooleanExtra("show_rationale", false)

        //出现权限拒绝时，是否需要引导用户到系统设置中（比如：多次拒绝后，权限不再可以请求，需要引导用户进入设置中）
        guideSysSetting = intent.getBooleanExtra("guide_sys_setting", false)

        // PermissionInfo.permission is nullable, so this is an Array<String?>; a missing extra
        // gives an empty array.
        permissions = permissionInfos.orEmpty().map { it.permission }.toTypedArray()
        var hasPermissions = EasyPermissions.hasPermissions(this, *permissions)
        if (hasPermissions) {
            // Everything is already granted, so the screen closes without a request and without
            // calling PermissionChecker.callbacks.
            finishWithoutAnimation()
        } else {
            val rationale: String = if (showRationale) {
                @Suppress("UNCHECKED_CAST")
                buildPermissionMessage(permissions.asList() as List<String>)
            } else {
                ""
            }
            var requestPermissions = permissions
            EasyPermissions.requestPermissions(
                this,
                rationale,
                REQUEST_CODE_DIALOG,
                *requestPermissions
            )
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions handles the request result, go to onPermissionsGranted, onPermissionsDenied
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        if (guideSysSetting) {
            val host = PermissionHelper.newInstance(this)
            // True when at least one denied permission does not report that a rationale should be
            // shown, e.g. denied [CAMERA, STORAGE] where only STORAGE still reports one gives
            // true.
            var shouldGuideSetting = !perms.all { host.shouldShowRequestPermissionRationale(it) }
            if (shouldGuideSetting) {
                AppSettingsDialog.Builder(this).apply {
                    setTitle("请求权限")

                    setRationale(buildPermissionMessage(perms))
                    setPositiveButton("确定")
                    setNegativeButton("取消")
                    build().show()
                }
                // Returns without finishing or notifying, so PermissionChecker.callbacks stays set
                // while the settings dialog is up.
                return
            }
        }
        finishWithoutAnimation()
        PermissionChecker.callbacks?.onPermissionsDenied(requestCode, perms)
        // Cleared after use so a later request does not reach this listener again.
        PermissionChecker.callbacks = null
    }

    /**
     * Closes the screen without invoking or clearing PermissionChecker.callbacks.
     */
    override fun onRationaleDenied(requestCode: Int) {
        finishWithoutAnimation()
    }

    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // EasyPermissions can report a partly granted set here and the denied rest separately, so
        // every originally requested permission is rechecked; while any is still missing the
        // screen stays and the denied path decides.
        var hasPermissions = EasyPermissions.hasPermissions(this, *permissions)
        if (hasPermissions) {
            finishWithoutAnimation()
            PermissionChecker.callbacks?.onPermissionsGranted(requestCode, perms)
            PermissionChecker.callbacks = null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_RATIONALE) {
            finishWithoutAnimation()
        }
    }

    /**
     * Builds one line per permission that has a matching PermissionInfo, as name, full-width
     * colon, description; permissions without a match are skipped, so two matches give two lines
     * and none gives an empty string.
     */
    private fun buildPermissionMessage(perms: List<String>): String {
        val message = StringBuilder()
        for (permission in perms) {
            for (info in permissionInfos!!) {
                if (permission == info.permission) {
                    message.append(getString(info.nameRes))
                        .append("： ")
                        .append(getString(info.descRes))
                        .append("\n")
                    break
                }
            }
        }
        return message.toString()
    }

    private fun finishWithoutAnimation() {
        finish()
        // Called right after finish so the closing transition uses no animation.
        overridePendingTransition(0, 0)
    }
}
