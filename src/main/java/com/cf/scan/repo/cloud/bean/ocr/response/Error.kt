/*
 * Error carrying a code and a message, both empty by default.
 */
package com.cf.scan.repo.cloud.bean.ocr.response

data class Error(
    var code: String? = "",
    var message: String = ""
)
