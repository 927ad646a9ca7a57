package com.cf.scan.repo.cloud.bean.talrotor.response

import com.cf.scan.repo.cloud.bean.ResponseBaseBean
import com.google.gson.annotations.SerializedName

/**
 * Poll response for a conversion with content, progress, retry interval, status and url; Gson
 * builds it without a constructor, so the "" default for url applies only to Kotlin calls.
 */
data class QueryProgressResponseBean(@SerializedName("content") val content: String,
                                     @SerializedName("progress") val progress: Int,
                                     @SerializedName("retry_interval") val retryInterval: Int,
                                     @SerializedName("status") val status: Int,
                                     @SerializedName("url") val url: String = "") : ResponseBaseBean()
