/*
 * Builds an AnchorHandle for the page view when called. The handle is scalable only when the
 * pattern's size is not locked.
 */
package puzzle.ui.loader

import com.cf.scan.modules.puzzle.ui.puzzle.PuzzlePageView
import java.util.concurrent.Callable
import puzzle.render.AnchorHandle

class AnchorHandleLoader<V>(val view: PuzzlePageView): Callable<V> {
    override fun call(): V {
        return AnchorHandle(view.context, !view.puzzleDelegate.puzzlePattern.lockSize) as V
    }
}
