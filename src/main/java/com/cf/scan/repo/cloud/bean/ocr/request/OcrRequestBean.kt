/*
 * OCR request body in which every field has a default: empty strings, scene "ocr", accurate mode
 * off and text typesetting on.
 */
package com.cf.scan.repo.cloud.bean.ocr.request

import com.cf.scan.repo.cloud.bean.RequestBaseBean

/**
 * Most fields are var, so callers can fill them in after construction.
 */
data class OcrRequestBean(
    var cos_path: String = "",
    var request_id: String = "",
    var scene: String = "ocr",
    var img_file: String = "",
    var img_url: String = "",
    var is_accurate_on: Boolean = false,
    var is_texttypeset_on: Boolean = true,
    val ad_scene: String? = null
) : RequestBaseBean()
