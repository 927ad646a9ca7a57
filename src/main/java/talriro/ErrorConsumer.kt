package talriro

import n0.a.y.g

/**
 * Prints the Throwable's stack trace, then signals failure by passing null to callback.
 */
class ErrorConsumer<T>(private val callback: (result : Any?) -> Unit) : g<T> {

    override fun accept(result: T) {
        (result as Throwable).printStackTrace()
        callback.invoke(null)
    }

}
