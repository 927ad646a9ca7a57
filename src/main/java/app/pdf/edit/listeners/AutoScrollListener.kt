/*
 * Cancels the controller's shared auto-scroll animator when scrolling stops, and starts it in one
 * of two directions when auto-scroll is toggled.
 */
package app.pdf.edit.listeners

import com.cf.scan.modules.pdf.edit.view.StickerView

class AutoScrollListener(private val controller: PdfStickerController) : StickerView.OnAutoScrollListener {

    override fun onScrollStopped() {
        controller.autoScrollAnim?.cancel()
    }

    override fun onAutoScrollToggled(autoScroll: Boolean) {
        // A running animator is left alone, so a repeated toggle can neither restart it nor
        // reverse its direction.
        if (controller.autoScrollAnim.isStarted) {
            return
        }
        // true passes -1, which scrolls the page list up 15 px per frame; false passes 1, which
        // scrolls it down.
        if (autoScroll) {
            controller.startAutoScroll(-1)
        } else { controller.startAutoScroll(1) }
    }
}
