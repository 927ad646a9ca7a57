/*
 * Adapts an RxJava Consumer to a callback by casting each emitted item to a list of PuzzlePiece.
 */
package puzzle.ui.loader

import io.reactivex.functions.Consumer
import puzzle.render.PuzzlePiece

class PiecesConsumer<T>(val callback: (List<PuzzlePiece>) -> Unit): Consumer<T> {
    override fun accept(t: T) {
        callback(t as List<PuzzlePiece>)
    }
}
