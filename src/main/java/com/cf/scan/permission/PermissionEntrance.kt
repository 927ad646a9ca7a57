/*
 * Gathers the app's permission entry points: it stores per-permission flags in the ImagePicker
 * preferences, checks for a camera app, and requests camera or write-storage access. Each request
 * goes through PermissionChecker.requestPermission, whose listener either runs the success lambda,
 * shows a dialog leading to the app's settings page, or calls requestPermissions.
 * requestPermissions keeps only permissions not yet granted, looks up their registered
 * PermissionInfo, stores a callback in PermissionChecker.callbacks and starts PermissionActivity,
 * which later invokes and clears that callback.
 */
package com.cf.scan.permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.cf.scan.common.ui.widget.ActionType
import com.cmcm.notemaster.R
import com.cf.scan.common.ui.widget.dialog.CommonDialogBuilder
import app.permission.PermissionChecker
import app.permission.PermissionRegistry
import app.storage.PrefsStore
import app.util.AppContext
import pub.devrel.easypermissions.EasyPermissions

object PermissionEntrance {

    /**
     * Writes the flag under the key that PrefsStore.getKey builds for this permission and saves at
     * once.
     */
    fun savePermissionState(permission: String, enable: Boolean) {
        val store = PrefsStore("ImagePicker")
        store.editor.putBoolean(store.getKey(permission), enable)
        store.save()
    }

    fun hasPermission(permission: String): Boolean {
        // Returns true when nothing has been stored for this permission.
        return PrefsStore("ImagePicker").getBoolean(permission, true)
    }


    fun isCameraAvailable(context: Context): Boolean {
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // True only when some activity can handle an image capture intent; otherwise a long toast
        // explains why and false is returned.
        if (cameraIntent.resolveActivity(context.packageManager) != null) {
            return true
        } else {
            Toast.makeText(
                context.applicationContext,
                context.applicationContext.getString(R.string.imagepicker_error_no_camera),
                Toast.LENGTH_LONG
            ).show()
            return false
        }
    }

    fun requestCameraPermission(activity: Activity, success: () -> Unit) {
        val permission = arrayOf<String>(Manifest.permission.CAMERA)
        PermissionChecker.requestPermission(activity, Manifest.permission.CAMERA, object : PermissionChecker.Listener {
            override fun onShowRationale() {
                // The rationale case and the plain request case start the same PermissionActivity
                // flow; no denial handler is passed, so a denial there runs nothing further.
                requestPermissions(activity, permission, success, null)
            }

            override fun onGranted() {
                success.invoke()
            }

            override fun onDenied() {
                // A denial reported by PermissionChecker shows a dialog offering to open the app's
                // settings.
                remindPermissionNotGranted(
                    activity,
                    R.string.common_permission_camera_title,
                    R.string.common_no_camera_permission
                )
            }

            override fun onRequest() {
                requestPermissions(activity, permission, success, null)
            }
        })
    }

    fun requestWriteStoragePermission(activity: Activity, onDenied: (() -> Unit)? = null, success: () -> Unit) {
        val permission = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        PermissionChecker
            .requestPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, object : PermissionChecker.Listener {
                override fun onShowRationale() {
                    // Unlike the camera request, the caller's onDenied is forwarded and runs when
                    // PermissionActivity reports a denial.
                    requestPermissions(activity, permission, success, onDenied)
                }

                override fun onGranted() {
                    success.invoke()
                }

                override fun onDenied() {
                    remindPermissionNotGranted(
                        activity,
                        R.string.common_permission_storage_title,
                        R.string.common_msg_no_storage_permission
                    )
                }

                override fun onRequest() {
                    requestPermissions(activity, permission, success, onDenied)
                }
            })
    }

    fun remindPermissionNotGranted(activity: Activity, titleRes: Int, descRes: Int) {
        val dialog = CommonDialogBuilder(activity)
        // The title comes from the dialog's own context; the message and button labels come from
        // the activity's resources.
        dialog.setTitle(dialog.context.resources.getString(titleRes))
        dialog.setMessage(activity.resources.getString(descRes))
        dialog.addAction(activity.resources.getString(R.string.common_permission_open), ActionType.POSITIVE) {
            it.dismiss()
            // Opens this app's details page in system settings, in a new task kept out of history
            // and recents.
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.packageName, null as String?)
            )
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            activity.startActivity(intent)
        }
        dialog.addAction(activity.resources.getString(R.string.common_cancel), ActionType.NEGATIVE) {
            it.dismiss()
        }
        dialog.build().show()
    }

    /**
     * 根据权限工具的上下文，判断有没有这个权限，没有则进行申请
     *
     */
    fun requestPermissions(activity: Activity, permissions: Array<String>, onGranted: () -> Unit, onDenied: (() -> Unit)?) {
        // onGranted fires only once PermissionActivity sees every requested permission granted;
        // onDenied may be null, in which case a denial does nothing.
        val permissionCallbacks: EasyPermissions.PermissionCallbacks = object : BasePermissionCallback() {
            override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
                onGranted.invoke()
            }

            override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
                onDenied?.invoke()
            }
        }
        val requestPermissions = ArrayList<String>()
        for (permission in permissions) {
            // Checked against the application context; e.g. [CAMERA, WRITE_EXTERNAL_STORAGE] with
            // CAMERA already granted leaves only WRITE_EXTERNAL_STORAGE to request.
            if (ContextCompat.checkSelfPermission(AppContext.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions.add(permission)
            }
        }
        // 每个待申请的权限都必须已注册权限信息, 否则抛出异常
        val permissionInfos = ArrayList<PermissionInfo>()
        findInfo@ for (permission in requestPermissions) {
            for (info in PermissionRegistry.permissions) {
                if (info.permission == permission) {
                    permissionInfos.add(info)
                    continue@findInfo
                }
            }
            // Reached only when the inner loop found no registered info for this permission.
            throw RuntimeException(permission + "is't add to sPermissionInfos")
        }
        // Set before the activity starts because PermissionActivity reads this shared slot; a
        // second call before the first completes replaces the earlier callback.
        PermissionChecker.callbacks = permissionCallbacks
        val intent = Intent(activity, PermissionActivity::class.java)
        intent.putParcelableArrayListExtra("permissions", permissionInfos)
        //是否需要权限解释
        intent.putExtra("show_rationale", true)
        // 是否需要引导Setting页面
        intent.putExtra("guide_sys_setting", false)
        // This entry always asks for rationale text and never shows the settings guide.
        activity.startActivity(intent)
        // Suppresses the transition so the permission screen appears without animation.
        activity.overridePendingTransition(0, 0)
    }
}
