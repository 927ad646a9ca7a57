/*
 * Receives each page path from an RxJava stream. It closes the dialog and appends a new page view
 * model to the edit screen's page list.
 */
package app.pdf.edit.viewmodel

import com.cf.scan.modules.pdf.edit.viewmodel.PdfEditVM

import kotlin.jvm.internal.Ref

import io.reactivex.functions.Consumer

import app.pdf.state.StringHolder

class PdfPageAdder<T>(
    private val viewModel: PdfEditVM,
    private val pageIndexRef: Ref.IntRef,
) : Consumer<T> {
    override fun accept(t: T) {
        val path = t as String
        viewModel.dismissDialog()
        val pdfItem = StringHolder()
        pdfItem.text = path
        val itemVM = PdfEditItemViewModel(viewModel, pdfItem, pageIndexRef.element)
        viewModel.pageItems.add(itemVM)
        // The counter is shared through IntRef, so a start of 0 gives the pages indices 0, 1, 2 in
        // arrival order.
        pageIndexRef.element++
    }
}
