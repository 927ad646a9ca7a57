/*
 * Rx consumer that stops the preview, reports to the drawer's callback and clears calculating. It
 * reports true only when a quadrangle is held and isOutOfBounds(x, y) returns true; otherwise it
 * discards the quadrangle and reports false.
 */
package app.scan.clip

import io.reactivex.functions.Consumer

class QuadrangleUpdater(
    val drawer: ClipAreaDrawer,
    val stopPreview: () -> Unit,
    val x: Int,
    val y: Int,
) : Consumer<Unit> {
    override fun accept(ignored: Unit) {
        stopPreview()
        val quad = drawer.quadHolder.quadrangle
        if (quad != null && quad.isOutOfBounds(x, y)) {
            drawer.callback?.onResult(true)
        } else {
            drawer.quadHolder.quadrangle = null
            drawer.callback?.onResult(false)
        }
        drawer.calculating = false
    }
}
