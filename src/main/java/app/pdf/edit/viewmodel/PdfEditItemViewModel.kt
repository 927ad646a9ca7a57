/*
 * Represents one page of the PDF edit screen: its text holder, its page index and the stickers
 * placed on it.
 */
package app.pdf.edit.viewmodel

import com.cf.scan.modules.pdf.edit.viewmodel.PdfEditVM

import java.util.LinkedHashMap

import app.util2.AppEnvironment
import app.login.observer.BaseViewModelHolder
import app.pdf.state.StringHolder
import app.pdf.edit.sticker.StickerItem

class PdfEditItemViewModel(
    viewModel: PdfEditVM,
    var pdfItem: StringHolder,
    val pageIndex: Int,
) : BaseViewModelHolder<PdfEditVM>(viewModel) {
    /**
     * LinkedHashMap keeps the stickers in the order they were put in.
     */
    var stickers = LinkedHashMap<Int, StickerItem>()

    init {
        // Reads the shared environment value; the result is not used
        AppEnvironment.value
    }
}
