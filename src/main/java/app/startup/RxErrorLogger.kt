/*
 * Consumer that logs any RxJava error at debug level under AppProcessMainRxErr.
 */
package app.startup

import app.util2.AppLog
import io.reactivex.functions.Consumer

object RxErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppLog.logger.d("AppProcessMainRxErr", t)
    }
}
