/*
 * Response to a deduction request, carrying the count read from remain_count.
 */
package com.cf.scan.repo.cloud.bean.config.response

import com.cf.scan.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

data class DoDeducePermissionCountResponseBean(
    @SerializedName("remain_count")
    val remainCount: Int
) : ResponseBaseBean()
