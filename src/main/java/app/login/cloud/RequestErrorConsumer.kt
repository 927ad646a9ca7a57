/*
 * Forwards a request error to the callback as a failure carrying the throwable's message, which
 * may be null.
 */
package app.login.cloud

import io.reactivex.functions.Consumer

class RequestErrorConsumer(private val callback: (Boolean, String?) -> Unit) :
    Consumer<Throwable> {
    override fun accept(err: Throwable) {
        callback(false, err.message)
    }
}
