/*
 * OCR response that pairs an integer status with a nullable OCR result.
 */
package com.cf.scan.repo.cloud.bean.ocr.response

import com.cf.scan.repo.cloud.bean.ResponseBaseBean

data class OcrResponseBean(
    var ocr_result: OcrResult?,
    var status: Int
) : ResponseBaseBean()
