/*
 * Turns any request error into callback(null), the same value a nonzero ret produces, so callers
 * handle a single failure signal.
 */
package app.scan.vip.gate

import com.cf.scan.repo.cloud.bean.config.response.PermissionResponse
import io.reactivex.functions.Consumer

class PermissionFailureConsumer(
    val callback: ((PermissionResponse?) -> Unit)?
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        callback?.invoke(null)
    }
}
