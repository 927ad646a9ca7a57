/*
 * Represents one selectable path on the extract screen. It has an observable checked flag that the
 * layout can bind to.
 */
package app.pdf.extract.adapter

import android.view.View

import androidx.databinding.ObservableBoolean

import com.cf.scan.modules.pdf.extract.viewmodel.PdfExtractVM

import app.login.observer.BaseViewModelHolder
import com.cf.scan.common.ui.bindingadapter.command.ClickCommand
import com.cf.scan.common.ui.bindingadapter.command.ClickHandler

class PdfExtractItemViewModel(
    parentVm: PdfExtractVM,
    val path: String,
) : BaseViewModelHolder<PdfExtractVM>(parentVm) {
    val checked = ObservableBoolean(false)

    val clickCommand = ClickCommand<View>(object : ClickHandler<View> {
        override fun onClick(parameter: View) {
            // Each click flips the flag, so two clicks bring it back to its starting value.
            checked.set(!checked.get())
        }
    })
}
