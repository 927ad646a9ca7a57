/*
 * Gson translation reply carrying the source language and translated text, on top of the inherited
 * response header.
 */
package com.cf.scan.repo.cloud.bean.translate.response

import com.cf.scan.modules.translate.model.TranslateStatus
import com.cf.scan.repo.cloud.bean.ResponseBaseBean

import com.google.gson.annotations.SerializedName

class TranslateResult : ResponseBaseBean() {

    // 说明: 原文语言
    @SerializedName("source_type")
    var srcType: String? = null

    // 说明: 翻译后的内容
    @SerializedName("target_text")
    var destContent: String? = null

    /**
     * Matches respCommon.ret against each TranslateStatus value; a null respCommon or ret becomes
     * -1, and any code with no matching status returns FAIL.
     */
    fun getRealStatus(): TranslateStatus {
        val statusCode = respCommon?.ret ?: -1
        return TranslateStatus.values().firstOrNull { it.value == statusCode }
            ?: TranslateStatus.FAIL
    }
}
