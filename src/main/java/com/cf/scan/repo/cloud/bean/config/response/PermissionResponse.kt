/*
 * Permission state as Gson maps it: enable flag, limits, remaining counts and an extra message,
 * plus two ad fields kept outside the JSON mapping.
 */
package com.cf.scan.repo.cloud.bean.config.response

import app.ad.AdPos
import com.google.gson.annotations.SerializedName

data class PermissionResponse(
    @SerializedName("key")
    val key: String = "",
    @SerializedName("enable")
    val enable: Boolean = false,
    @SerializedName("limit_subcount")
    val limitSubCount: Int = 1,
    @SerializedName("limit_type")
    val limitType: Int = 1,
    //剩余
    @SerializedName("remain_count")
    val remainCount: Int = 1,
    @SerializedName("remain_subcount")
    val remainSubCount: Int = 0,
    @SerializedName("limit_count")
    val limitCount: Int = 1,
    @SerializedName("extra_msg")
    val extraMsg: String = ""
) {
    /**
     * Declared outside the constructor, so this and adPos are left out of equals, hashCode,
     * toString and copy.
     */
    var remainAdCount = 0
    var adPos: AdPos? = null
}
