/*
 * Consumes a translation result: posts the translated text for the first status, logs ret and
 * message for the eighth, and passes the status to the callback in every case.
 */
package app.translate.listener

import app.util2.AppLog
import com.cf.scan.modules.translate.TranslateViewModel
import com.cf.scan.modules.translate.model.TranslateStatus
import com.cf.scan.repo.cloud.bean.translate.response.TranslateResult
import io.reactivex.functions.Consumer

class TranslateResultConsumer<T : Any>(val viewModel: TranslateViewModel,
                                       val onResult: (status: TranslateStatus) -> Unit) : Consumer<T> {
    override fun accept(t: T) {
        // The cast throws if the emitted value is not a TranslateResult.
        t as TranslateResult

        // Status 0 delivers the translated text, status 7 is logged as a failure
        when (t.getRealStatus().ordinal) {
            0 -> {
                viewModel.translatedText.postValue(t.destContent)
                // Because postValue is asynchronous, the callback can run before observers receive
                // the new text.
                onResult(t.getRealStatus())
            }
            7 -> {
                AppLog.error(
                    "TranslateViewModel",
                    "translate fail, code: ${t.respCommon?.ret}, errMsg: ${t.respCommon?.msg}"
                )
                onResult(t.getRealStatus())
            }
            else -> {
                onResult(t.getRealStatus())
            }
        }
    }
}
