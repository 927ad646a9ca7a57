/*
 * Lists the permissions the app tracks, each paired with a title and a message string resource.
 * Phone state has 0 for both, so it carries no title or message resource.
 */
package app.permission

import android.Manifest
import com.cf.scan.permission.PermissionInfo
import com.cmcm.notemaster.R

object PermissionRegistry {

    val permissions = arrayOf(
            PermissionInfo(Manifest.permission.READ_PHONE_STATE, 0, 0),
            PermissionInfo(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                R.string.common_permission_storage_title,
                R.string.common_msg_no_storage_permission
            ),
            PermissionInfo(
                Manifest.permission.CAMERA,
                R.string.common_permission_camera_title,
                R.string.common_no_camera_permission
            )
        )
}
