package app.pdf.extract.adapter

import android.widget.CompoundButton

import com.cf.scan.modules.pdf.extract.viewmodel.PdfExtractVMAdapter

class ExtractCheckedListener(
    private val adapter: PdfExtractVMAdapter,
    private val item: PdfExtractItemViewModel,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Reads item.checked rather than isChecked, so the selection follows the view model.
        if (item.checked.get()) {
            // The contains check stops a path being added twice.
            if (!adapter.viewModel.selectedPaths.contains(item.path)) {
                adapter.viewModel.selectedPaths.add(item.path)
            }
        } else {
            adapter.viewModel.selectedPaths.remove(item.path)
        }
    }
}
