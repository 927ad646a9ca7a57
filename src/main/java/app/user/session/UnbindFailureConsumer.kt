/*
 * RxJava consumer for a failed unbind. It casts the item to Throwable, so the item must be one. It
 * logs a warning naming the type and reports code -1 with the throwable's message.
 */
package app.user.session

import app.login3.UnbindCallback
import app.util2.AppLog
import com.cf.scan.user.model.UnbindType
import io.reactivex.functions.Consumer

class UnbindFailureConsumer<T>(private val type: UnbindType,
                               private val callback: UnbindCallback?) : Consumer<T> {

  override fun accept(t: T) {
    val throwable = t as Throwable
    AppLog.logger.warn(TAG, "failed to unbind, type: $type")
    callback?.onFailure(-1, throwable.message)
  }

  private companion object {
    private const val TAG = "UserBehavior"
  }
}
