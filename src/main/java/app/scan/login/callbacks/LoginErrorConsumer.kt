/*
 * Logs an RxJava error's message under the getUserInfo tag; a non-Throwable item makes the cast
 * throw.
 */
package app.scan.login.callbacks

import app.util2.AppLog
import io.reactivex.functions.Consumer

object LoginErrorConsumer : Consumer<Any?> {
    override fun accept(t: Any?) {
        val throwable = t as Throwable
        AppLog.logger.error("getUserInfo", "error: ${throwable.message}")
    }
}
