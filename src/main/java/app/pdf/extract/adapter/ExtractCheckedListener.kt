/*
 * Keeps the extract screen's selectedPaths in step with one item's check state.
 */
package app.pdf.extract.adapter

import android.widget.CompoundButton

import com.cf.scan.modules.pdf.extract.viewmodel.PdfExtractVM

class ExtractCheckedListener(
    private val viewModel: PdfExtractVM,
    private val item: PdfExtractItemViewModel,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Membership follows item.checked, not isChecked. A checked item is added at most once,
        // and removing an unchecked path that was never added does nothing.
        if (item.checked.get()) {
            if (!viewModel.selectedPaths.contains(item.path)) {
                viewModel.selectedPaths.add(item.path)
            }
        } else {
            viewModel.selectedPaths.remove(item.path)
        }
    }
}
