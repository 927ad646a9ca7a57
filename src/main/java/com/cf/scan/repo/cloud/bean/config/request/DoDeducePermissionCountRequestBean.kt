package com.cf.scan.repo.cloud.bean.config.request

import com.cf.scan.repo.cloud.bean.RequestBaseBean
import m0.j.b.y.b

/**
 * Both fields are required constructor arguments with no defaults.
 */
data class DoDeducePermissionCountRequestBean(
    @b("permission_key")
    val permissionKey: String,
    @b("deduce_count")
    val deduceCount: Int
) : RequestBaseBean()
