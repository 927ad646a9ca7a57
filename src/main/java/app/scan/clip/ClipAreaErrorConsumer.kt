/*
 * Rx error handler that logs a fixed message and drops the throwable's details.
 */
package app.scan.clip

import app.util2.AppLog
import io.reactivex.functions.Consumer

object ClipAreaErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        AppLog.error("DrawClipAreaHelper", "calculateAsync error")
    }
}
