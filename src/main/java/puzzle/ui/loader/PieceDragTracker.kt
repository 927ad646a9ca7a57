/*
 * Records the state at the start of a touch on a puzzle piece: which piece it is, whether the
 * touch fell inside the piece's mapped rectangle or on its anchor, and the geometry that later
 * rotation and scaling are measured against. startDrag fills these fields, and angleFromCenter
 * reads the pieceRect that startDrag stored.
 */
package puzzle.ui.loader

import android.graphics.PointF
import android.graphics.RectF
import kotlin.math.atan2
import kotlin.math.sqrt
import puzzle.render.PuzzlePiece

class PieceDragTracker {
    var piece:PuzzlePiece? = null
    var inBounds = false
    var onAnchor = false
    var onScalableAnchor = false
    var pieceRect = RectF()
    var touchPoint = PointF()
    var angle = 0f
    var radius = 0f

    fun startDrag(selectedPiece:PuzzlePiece?, x:Float, y:Float) {
        // Only pieces with an anchor are tracked; otherwise piece becomes null and the other
        // fields keep their earlier values.
        piece = selectedPiece.takeIf { it?.anchor != null }
        if (piece == null) return
        val anchor = selectedPiece!!.anchor!!
        val pieceRect = RectF()
        // This local rectangle serves only the inBounds test.
        selectedPiece.matrix.mapRect(pieceRect, selectedPiece.bitmapRect)
        inBounds = pieceRect.contains(x, y)
        onScalableAnchor = anchor.isScalable && anchor.hitTest(x, y)
        onAnchor = anchor.hitTest(x, y)
        this.pieceRect = RectF()
        selectedPiece.matrix.mapRect(this.pieceRect, selectedPiece.bitmapRect)
        touchPoint = PointF(x, y)
        angle = angleFromCenter(x, y)
        // Half the diagonal of the mapped rectangle; a 300x400 rectangle gives 250.
        radius = distance(this.pieceRect.width(), this.pieceRect.height()) / 2
    }

    fun angleFromCenter(x:Float, y:Float): Float {
        // Angle in degrees of the vector from the touch point to the rectangle's centre, between
        // -180 and 180, in screen coordinates where y grows downward.
        return Math.toDegrees(atan2((this.pieceRect.centerY() - y).toDouble(), (this.pieceRect.centerX() - x).toDouble())).toFloat()
    }

    fun distance(x:Float, y:Float): Float {
        return sqrt(x.toDouble() * x.toDouble() + y.toDouble() * y.toDouble()).toFloat()
    }
}
