/*
 * Runs the stored action when invoked as a Callable and returns its result wrapped in an
 * IODispatcher.Holder.
 */
package talriro

import com.cf.scan.modules.file.IODispatcher

import java.util.concurrent.Callable

class DispatchTask<V>(private val dispatcher: IODispatcher,  private val action: () -> V) : Callable<Any> {
    override fun call(): Any {
        return IODispatcher.Holder(action.invoke())
    }
}
