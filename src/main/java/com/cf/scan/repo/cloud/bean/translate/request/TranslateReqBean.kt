/*
 * Gson request body for a translation call, carrying source language, source text and target
 * language under the server's snake_case keys.
 */
package com.cf.scan.repo.cloud.bean.translate.request

import com.cf.scan.repo.cloud.bean.RequestBaseBean

import com.google.gson.annotations.SerializedName

/**
 * srcType starts as "auto"; the other two fields stay null until a caller sets them.
 */
class TranslateReqBean: RequestBaseBean() {

    // 说明: 原文语言
    @SerializedName("source_type")
    var srcType: String? = "auto"

    // 说明: 原文文本
    @SerializedName("source_text")
    var srcContent: String? = null

    // 说明: 目的语言
    @SerializedName("target_type")
    var destType: String? = null
}
