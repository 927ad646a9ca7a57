package com.cf.scan.repo.cloud.bean.config.response

import com.cf.scan.repo.cloud.bean.ResponseBaseBean
import m0.j.b.y.b

/**
 * Unlike PermissionResponse, remainCount has no default and must be supplied.
 */
data class DoDeducePermissionCountResponseBean(
    @b("remain_count")
    val remainCount: Int
) : ResponseBaseBean()
