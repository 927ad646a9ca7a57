package com.cf.scan.ocpa

import app.util2.AppLog

/**
 * Ad-conversion (OCPA) report: 1 = app start, 2 = login/bind, 4 = payment. No ad network is
 * reached from here; each step is only logged.
 */
object OcpaReport {
    private const val TAG = "OcpaReport"

    @JvmStatic
    fun init(step: Int) {
        AppLog.i(TAG, "init $step")
    }

    @JvmStatic
    fun report(step: Int) {
        AppLog.i(TAG, "report $step")
    }
}
