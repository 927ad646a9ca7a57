/*
 * Mutable holder pairing a numeric result code with message and data text.
 */
package com.cf.scan.modules.web.model

data class ResultData(var code: Int, var msg: String ="",var data: String="")
