/*
 * Response that holds temporary storage credentials, a bucket, a region, a path and a URL, with
 * start and expiry timestamps.
 */
package com.cf.scan.repo.cloud.bean.ocr.response

import com.cf.scan.repo.cloud.bean.ResponseBaseBean

data class CosResponseBean(
    val request_id: String = "",
    val token: String = "",
    val secret_id: String = "",
    val secret_key: String = "",
    val available_url: String = "",
    val available_path: String = "",
    val region: String = "",
    val start_ts: Int = 0,
    val expire_ts: Int = 0,
    val bucket: String = ""
) : ResponseBaseBean()
