/*
 * Base implementation of the EasyPermissions callbacks whose three methods do nothing, so
 * subclasses override only the results they need to handle.
 */
package com.cf.scan.permission

import pub.devrel.easypermissions.EasyPermissions

open class BasePermissionCallback : EasyPermissions.PermissionCallbacks {
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {

    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }
}
