package talriro

import com.cf.scan.modules.file.IODispatcher

import n0.a.y.g

/**
 * Unwraps an IODispatcher.Holder and passes on its value; any other type throws
 * ClassCastException.
 */
class ResultConsumer<T>(private val callback: (result : Any?) -> Unit) : g<T> {

    override fun accept(result: T) {
        result as IODispatcher.Holder<*>
        callback.invoke(result.value)
    }

}
