/*
 * Unwraps the IODispatcher.Holder, the type DispatchTask produces, and passes its value to the
 * callback; other input fails the cast.
 */
package talriro

import com.cf.scan.modules.file.IODispatcher

import io.reactivex.functions.Consumer

class ResultConsumer<T>(private val callback: (result : Any?) -> Unit) : Consumer<T> {

    override fun accept(result: T) {
        result as IODispatcher.Holder<*>
        callback.invoke(result.value)
    }

}
