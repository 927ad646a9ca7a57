/*
 * Gson response listing translation source-to-target entries; src2Targets starts as an empty
 * array, so a missing key gives no entries rather than null.
 */
package com.cf.scan.repo.cloud.bean.translate.response

import com.cf.scan.repo.cloud.bean.ResponseBaseBean

import app.translate.model.TranslateSource

import com.google.gson.annotations.SerializedName

class TranslateCfg : ResponseBaseBean() {

    @SerializedName("src_to_target")
    var src2Targets: Array<TranslateSource> = arrayOf()
}
