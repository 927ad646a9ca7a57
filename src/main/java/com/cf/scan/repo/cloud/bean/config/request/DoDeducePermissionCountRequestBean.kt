/*
 * Request body that deducts a given number of uses from one permission.
 */
package com.cf.scan.repo.cloud.bean.config.request

import com.cf.scan.repo.cloud.bean.RequestBaseBean
import com.google.gson.annotations.SerializedName

data class DoDeducePermissionCountRequestBean(
    @SerializedName("permission_key")
    val permissionKey: String,
    @SerializedName("deduce_count")
    val deduceCount: Int
) : RequestBaseBean()
