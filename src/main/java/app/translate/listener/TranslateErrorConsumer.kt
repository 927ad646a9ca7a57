/*
 * Handles an error from a translation request by logging its message and reporting
 * TranslateStatus.FAIL through the supplied callback.
 */
package app.translate.listener

import app.util2.AppLog
import com.cf.scan.modules.translate.model.TranslateStatus
import io.reactivex.functions.Consumer

class TranslateErrorConsumer<T : Any>(val onError: (status: TranslateStatus) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        // The cast throws if the emitted value is not a Throwable.
        t as Throwable
        AppLog.error(
            "TranslateViewModel",
            "translate exception, errMsg: ${t.message}"
        )
        onError(TranslateStatus.FAIL)
    }



}
