/*
 * Error sink for the save pipeline: any throwable is only logged, so the user sees no message on
 * failure.
 */
package app.share.export

import app.util2.AppLog
import io.reactivex.functions.Consumer

/** 复制过程异常：仅记录日志。 */
object SaveErrorConsumer : Consumer<Throwable> {

    override fun accept(err: Throwable) {
        AppLog.error("Save_to_External", "failed to save file to external")
    }
}
