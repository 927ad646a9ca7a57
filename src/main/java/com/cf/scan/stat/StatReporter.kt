package com.cf.scan.stat

/**
 * Usage statistics of the OCR preview (page, action). Nothing is sent: there is no statistics
 * server for this build.
 */
object StatReporter {
    @JvmStatic
    fun report(page: Int, action: Int) {
    }
}
