package app.login.cloud

import n0.a.y.g

class ErrorCallbackConsumer(private val callback: (Boolean, String?) -> Unit) : g<Throwable> {
    override fun accept(t: Throwable) {
        // Always reports failure, passing the throwable's message, which may be null.
        callback(false, t.message)
    }
}
