/*
 * Holds one OCR response; because every property has a default, Kotlin also generates a
 * no-argument constructor.
 */
package com.cf.scan.repo.cloud.bean.ocr.response

data class OcrResult(
    var text_detections: List<TextDetections> ?= null,
    var angel: Double = 0.0,
    var request_id: String = "",
    var error: Error?= null,
    var text_typesetted: String = "",
    var text_before_typeset: String = "",
    var download_url: String = "",
    var xlsx_base64: String = "",
)
