/*
 * Builds the pieces of the view's selected page when called. For each cell index listed for that
 * page, it creates a PuzzlePiece from the cell's rectangle and appends the editor's start matrix
 * to the piece's fit matrix.
 */
package puzzle.ui.loader

import com.cf.scan.modules.puzzle.ui.puzzle.PuzzlePageView
import java.util.concurrent.Callable
import puzzle.render.PuzzlePiece

class PiecesLoader<V>(val view: PuzzlePageView): Callable<V> {
    override fun call(): V {

        val pieces = mutableListOf<PuzzlePiece>()
        // The !! throws if the selected page has no entry in cellIndices.
        val indices = view.puzzleDelegate.cellIndices[view.selectedIndex]!!
        // Ratio of the paper width to the view's page width in pixels.
        val scale = view.puzzleDelegate.paperSize.width / view.pageWidth.toFloat()
        indices.forEach {
            val bounds = view.puzzleDelegate.getCellRect(it, view.pageWidth, view.pageHeight)
            val piece = PuzzlePiece(view.context, view.puzzleDelegate, view.selectedIndex, it, bounds, scale)
            // postConcat applies the start matrix after the centring fit set in the constructor.
            piece.matrix.postConcat(piece.getStartMatrix())
            pieces.add(piece)
        }

        return pieces as V
    }
}
