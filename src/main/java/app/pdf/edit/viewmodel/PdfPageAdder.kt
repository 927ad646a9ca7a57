package app.pdf.edit.viewmodel

import com.cf.scan.modules.pdf.edit.viewmodel.PdfEditVM

import kotlin.jvm.internal.Ref

import n0.a.y.g

import app.pdf.state.StringHolder

class PdfPageAdder<T>(
    private val viewModel: PdfEditVM,
    private val pageIndexRef: Ref.IntRef,
) : g<T> {
    /**
     * t must be a String path; any other type throws ClassCastException.
     */
    override fun accept(t: T) {
        val path = t as String
        viewModel.dismissDialog()
        val pdfItem = StringHolder()
        pdfItem.path = path
        val itemVM = PdfEditItemViewModel(viewModel, pdfItem, pageIndexRef.element)
        viewModel.pageItems.add(itemVM)
        // Incremented after use, so successive pages get consecutive indices starting at the
        // shared ref's current value.
        pageIndexRef.element++
    }
}
