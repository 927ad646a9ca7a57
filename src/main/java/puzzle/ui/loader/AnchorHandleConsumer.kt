/*
 * Adapts an RxJava Consumer to a typed callback by casting each emitted item to AnchorHandle.
 */
package puzzle.ui.loader

import io.reactivex.functions.Consumer
import puzzle.render.AnchorHandle

class AnchorHandleConsumer<T>(val callback: (AnchorHandle) -> Unit): Consumer<T> {

    override fun accept(t: T) {
        callback(t as AnchorHandle)
    }
}
