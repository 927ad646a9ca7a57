/*
 * Logs the message of any error raised by the translate-config stream under the TranslateViewModel
 * tag; nothing else is updated.
 */
package app.translate.listener

import app.util2.AppLog
import io.reactivex.functions.Consumer

object TranslateConfigErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        AppLog.error("TranslateViewModel", "query translate config exception, errMsg: ${t.message}")
    }

}
