/*
 * Detects a quadrangle in the drawer's image bytes, decides whether to replace the held one, then
 * refits the drawer's transform. It writes the shared drawer state directly and needs imageData
 * set beforehand.
 */
package app.scan.clip

import com.cf.scan.core.Scanner
import java.util.concurrent.Callable

class QuadrangleCalcTask(
    val drawer: ClipAreaDrawer,
    val imageWidth: Int,
    val imageHeight: Int,
    val previewWidth: Int,
    val previewHeight: Int,
) : Callable<Unit> {

    override fun call() {
        val quad = Scanner.getQuadrangle(
            drawer.imageData!!, imageWidth, imageHeight
        )
        val prevQuad = drawer.quadHolder.quadrangle
        // The held quadrangle is kept only when all four corners are near the previous ones and
        // isOutOfBounds returns true for the new one; otherwise the new one replaces it.
        if (prevQuad == null || !(
                    quad.isNear(quad.topLeft, prevQuad.topLeft) &&
                            quad.isNear(quad.topRight, prevQuad.topRight) &&
                            quad.isNear(quad.bottomLeft, prevQuad.bottomLeft) &&
                            quad.isNear(quad.bottomRight, prevQuad.bottomRight)
                    ) || !quad.isOutOfBounds(imageWidth, imageHeight)
        ) {
            // new quad vertices or 1st detection, use the new one
            drawer.quadHolder.quadrangle = quad
        }
        // Runs on every call, whichever quadrangle is kept.
        drawer.transform.fitToView(
            previewWidth, previewHeight,
            imageWidth, imageHeight,
            drawer.rotation, 0f, 0f
        )
    }
}
