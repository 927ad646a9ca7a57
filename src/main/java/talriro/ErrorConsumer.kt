/*
 * Handles an Rx error by printing the throwable's stack trace, then calls the callback with null;
 * non-Throwable input fails the cast.
 */
package talriro

import io.reactivex.functions.Consumer

class ErrorConsumer<T>(private val callback: (result : Any?) -> Unit) : Consumer<T> {

    override fun accept(result: T) {
        (result as Throwable).printStackTrace()
        callback.invoke(null)
    }

}
