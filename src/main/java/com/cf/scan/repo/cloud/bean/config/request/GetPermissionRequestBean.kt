package com.cf.scan.repo.cloud.bean.config.request

import com.cf.scan.repo.cloud.bean.RequestBaseBean
import m0.j.b.y.b

/**
 * The permission key has no default, so it must always be given.
 */
data class GetPermissionRequestBean(
    @b("permission_key")
    val permissionKey: String
) : RequestBaseBean()
