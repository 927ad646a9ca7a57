package app.login.cloud

import n0.a.y.g

class RequestErrorConsumer(private val callback: (Boolean, String?) -> Unit) :
    g<Throwable> {
    override fun accept(err: Throwable) {
        // Errors always report failure; the message may be null.
        callback(false, err.message)
    }
}
