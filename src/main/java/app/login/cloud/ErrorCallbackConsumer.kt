/*
 * Reports any Rx error to the callback as a failure, passing the throwable's message, which may be
 * null.
 */
package app.login.cloud

import io.reactivex.functions.Consumer

class ErrorCallbackConsumer(private val callback: (Boolean, String?) -> Unit) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        callback(false, t.message)
    }
}
