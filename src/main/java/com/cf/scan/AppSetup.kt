/*
 * Holds app-wide RxJava setup; initRx replaces any global error handler installed earlier with
 * RxErrorLogger.
 */
package com.cf.scan

import app.startup.RxErrorLogger
import io.reactivex.plugins.RxJavaPlugins

object AppSetup {
    /**
     * Errors that reach no subscriber are logged instead of crashing the app.
     */
    @JvmStatic
    fun initRx() {
        RxJavaPlugins.setErrorHandler(RxErrorLogger)
    }
}
