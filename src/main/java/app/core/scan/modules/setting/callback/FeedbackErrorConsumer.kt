/*
 * Reports SUBMIT_FAILED for any error the stream delivers; the throwable is dropped, so its cause
 * never reaches onResult.
 */
package app.core.scan.modules.setting.callback

import com.cf.scan.modules.setting.bean.FeedbackError
import io.reactivex.functions.Consumer

/**
 * A request that fails is a failed submit.
 */
class FeedbackErrorConsumer(private val onResult: (FeedbackError) -> Unit) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        onResult(FeedbackError.SUBMIT_FAILED)
    }
}
