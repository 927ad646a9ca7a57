/*
 * Consumer that logs only an error's message, not the throwable, under CheckVip.
 */
package app.startup

import app.util2.AppLog
import io.reactivex.functions.Consumer

object VipErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppLog.logger.d("CheckVip", "error: ${t.message}")
    }
}
