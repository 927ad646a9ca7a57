/*
 * Holds the drawing state for a piece's corner handle: a blue stroke paint and outline path for
 * the piece border, and a square icon bitmap loaded through Glide. PuzzlePiece.draw fills the
 * point arrays, the outline path, the hit rectangle and the icon matrix on each draw, and hitTest
 * then checks touches against the hit rectangle that draw left behind.
 */
package puzzle.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import m0.f.config.transform.RotateTransformation
import com.bumptech.glide.Glide
import com.cmcm.notemaster.R

class AnchorHandle(context: Context, val isScalable: Boolean) {
    /**
     * Four x,y pairs for the bitmap corners, mapped into dstPoints by PuzzlePiece.draw.
     */
    val srcPoints = FloatArray(8)
    val dstPoints = FloatArray(8)
    val strokePaint = Paint()
    val outlinePath = Path()
    val size = 42
    val icon: Bitmap
    val iconMatrix = Matrix()
    /**
     * Source square of the icon in its own pixel space, fitted onto hitRect to place it.
     */
    val iconRect = RectF(Rect(0, 0, size, size))
    /**
     * Stays empty until the first PuzzlePiece.draw, so hitTest before that only matches the margin
     * around the origin.
     */
    val hitRect = RectF()

    init {
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = 6f
        strokePaint.color = Color.parseColor("#0287FD")
        // AnchorHandleLoader passes the inverse of the pattern's lockSize as isScalable.
        val icon4 = if (isScalable) R.drawable.puzzle_icon_archor_scalable else R.drawable.puzzle_icon_anchor
        // get() blocks the calling thread until the bitmap is decoded at size by size pixels.
        icon = Glide.with(context)
                .load(icon4)
                .asBitmap()
                .transform(RotateTransformation(context, 0f))
                .into(size, size)
                .get()
    }

    /** Whether the point lies on the anchor icon, including a 40 px margin around it. */
    fun hitTest(x: Float, y: Float): Boolean {
        val hit = 40f
        return RectF(hitRect.left - hit, hitRect.top - hit, hitRect.right + hit, hitRect.bottom + hit).contains(x, y)
    }
}
