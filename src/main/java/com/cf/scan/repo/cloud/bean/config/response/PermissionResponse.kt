package com.cf.scan.repo.cloud.bean.config.response

import app.ad.AdPos
import m0.j.b.y.b

/**
 * Every parameter has a default, so an instance can be built with no arguments.
 */
data class PermissionResponse(
    @b("key")
    val key: String = "",
    @b("enable")
    val enable: Boolean = false,
    @b("limit_subcount")
    val limitSubCount: Int = 1,
    @b("limit_type")
    val limitType: Int = 1,
    //剩余
    @b("remain_count")
    val remainCount: Int = 1,
    @b("remain_subcount")
    val remainSubCount: Int = 0,
    @b("limit_count")
    val limitCount: Int = 1,
    @b("extra_msg")
    val extraMsg: String = ""
) {
    /**
     * Body properties, so they are left out of equals, hashCode and copy.
     */
    var remainAdCount = 0
    var adPos: AdPos? = null
}
