/*
 * Represents one image cell of a puzzle page. On construction it decodes the cell's file through
 * Glide at the cell's pixel size, turned 90 degrees in some cases, and fits it centred into bounds
 * through matrix. Callers may then concatenate more transforms onto matrix, as PiecesLoader does
 * with the editor's start matrix. draw renders the bitmap through matrix and, when an anchor is
 * set, rebuilds the anchor's outline and icon placement from the same matrix, so both follow any
 * move, scale or rotation.
 */
package puzzle.render

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import m0.f.config.transform.RotateTransformation
import app.puzzle.model.PuzzleEditor
import com.bumptech.glide.Glide

class PuzzlePiece(
        @JvmField
        val context: Context,
        val delegate: PuzzleEditor,
        val row: Int,
        val column: Int,
        val bounds: RectF,
        val scale: Float
) {
    var anchor: AnchorHandle? = null
    val bitmap: Bitmap
    val bitmapRect: RectF
    val matrix = Matrix()

    init {
        val width = bounds.width().toInt()
        val height = bounds.height().toInt()
        val path = delegate.filePaths[delegate.toIndex(row, column)]
        // Holds the rotation in degrees handed to RotateTransformation; it stays 0 unless the
        // check below picks 90.
        var sampleSize = 0f
        // With a locked size, the image is turned by 90 degrees when its orientation differs from the cell's
        if (delegate.puzzlePattern.lockSize) {
            val decodeOpt = BitmapFactory.Options()
            // Reads only the image dimensions into outWidth and outHeight, without decoding
            // pixels.
            decodeOpt.inJustDecodeBounds = true
            BitmapFactory.decodeFile(path, decodeOpt)
            // Example: a 300x200 cell with a 1080x1920 photo takes this branch and gets 90.
            if (width > height && decodeOpt.outWidth < decodeOpt.outHeight) {
                sampleSize = 90f
            } else if (width < height && decodeOpt.outWidth > decodeOpt.outHeight) {
                sampleSize = 90f
            }
        }
        // Blocks the calling thread until Glide delivers a bitmap for width by height.
        bitmap = Glide.with(context)
                .load(path)
                .asBitmap()
                .transform(RotateTransformation(context, sampleSize))
                .into(width, height)
                .get()
        // Uses the decoded bitmap's own size, which can differ from the cell's size.
        bitmapRect = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        // setRectToRect replaces the whole matrix, so it must run before callers concatenate their
        // transforms. CENTER keeps the aspect ratio and centres the bitmap inside bounds.
        matrix.setRectToRect(bitmapRect, bounds, Matrix.ScaleToFit.CENTER)
    }

    fun draw(canvas: Canvas) {
        canvas.drawBitmap(bitmap, matrix, null)
        anchor?.let {
            // Corners of the bitmap, clockwise from top left
            it.srcPoints[0] = bitmapRect.left
            it.srcPoints[1] = bitmapRect.top
            it.srcPoints[2] = bitmapRect.right
            it.srcPoints[3] = bitmapRect.top
            it.srcPoints[4] = bitmapRect.right
            it.srcPoints[5] = bitmapRect.bottom
            it.srcPoints[6] = bitmapRect.left
            it.srcPoints[7] = bitmapRect.bottom
            // Recomputed on each draw, so the outline and handle follow whatever transform matrix
            // holds now.
            matrix.mapPoints(it.dstPoints, it.srcPoints)
            it.outlinePath.reset()
            it.outlinePath.moveTo(it.dstPoints[0], it.dstPoints[1])
            it.outlinePath.lineTo(it.dstPoints[2], it.dstPoints[3])
            it.outlinePath.lineTo(it.dstPoints[4], it.dstPoints[5])
            it.outlinePath.lineTo(it.dstPoints[6], it.dstPoints[7])
            it.outlinePath.close()
            // The anchor icon sits centred on the bottom right corner
            val cx = it.dstPoints[4]
            val cy = it.dstPoints[5]
            // Integer half of the icon size, 21 for a size of 42.
            val cx2 = it.size / 2
            it.hitRect.set(cx - cx2, cy - cx2, cx + cx2, cy + cx2)
            it.iconMatrix.setRectToRect(it.iconRect, it.hitRect, Matrix.ScaleToFit.CENTER)
        }
        // Drawn after the bitmap, so the outline and icon sit on top of it.
        anchor?.let {
            canvas.drawPath(it.outlinePath, it.strokePaint)
            canvas.drawBitmap(it.icon, it.iconMatrix, null)
        }
    }

    /**
     * Both getters index the editor's matrix arrays with toIndex(row, column), the same index used
     * to look up the file path.
     */
    fun getStartMatrix() = delegate.matrices[delegate.toIndex(row, column)]

    fun getEndMatrix() = delegate.tempMatrices[delegate.toIndex(row, column)]
}
