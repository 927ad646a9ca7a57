/*
 * Keeps the pages' sticker maps in step with add, remove and deselect events from the sticker
 * view.
 */
package app.pdf.edit.listeners

import com.cf.scan.modules.pdf.edit.view.StickerView

class StickerListener(private val controller: PdfStickerController) : StickerView.OnStickerChangeListener {

    override fun onStickerRemoved(id: Int) {
        val viewModel = controller.viewModel
        viewModel.pageItems.forEach { it.stickers.remove(id) }
        viewModel.adapter.notifyDataSetChanged()
        // Passing the removed id keeps the refresh from putting that sticker back onto any page.
        controller.refreshStickerBank(controller.viewModel, id)
    }

    override fun onStickerDeselected() {
        controller.refreshStickerBank(controller.viewModel, -1)
    }
}
