/*
 * Turns any error of the stream into SUBMIT_FAILED; the throwable and its message are not passed
 * on to onResult.
 */
package app.core.scan.modules.setting.callback

import com.cf.scan.modules.setting.bean.InvoiceError
import io.reactivex.functions.Consumer

/**
 * A request that fails is a failed submit.
 */
class InvoiceErrorConsumer(private val onResult: (InvoiceError) -> Unit) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        onResult(InvoiceError.SUBMIT_FAILED)
    }
}
