/*
 * Shows the same failure toast for every error it receives, whatever the throwable is.
 */
package app.dev.actions

import app.util2.ToastUtils
import io.reactivex.functions.Consumer

object ResetErrorConsumer : Consumer<Any?> {
    override fun accept(o: Any?) {
        val throwable = o as Throwable?
        ToastUtils.showToast("重置失败")
    }
}
