/*
 * Request body naming one permission key, serialized as permission_key, to look up.
 */
package com.cf.scan.repo.cloud.bean.config.request

import com.cf.scan.repo.cloud.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

data class GetPermissionRequestBean(
    @SerializedName("permission_key")
    val permissionKey: String
) : RequestBaseBean()
