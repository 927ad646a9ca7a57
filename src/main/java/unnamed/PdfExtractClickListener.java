/*
 * Handles two clicks on a PdfExtractActivity: kind 0 runs back handling, and kind 1 toggles
 * select-all by setting every item's checked flag to the same value.
 */
package unnamed;

import android.view.View;

import com.cf.scan.modules.pdf.extract.PdfExtractActivity;
import com.cf.scan.modules.pdf.extract.viewmodel.PdfExtractVM;

import java.util.Iterator;

import app.pdf.extract.adapter.PdfExtractItemViewModel;

public final class PdfExtractClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PdfExtractClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ((PdfExtractActivity) target).onBackPressed();
                break;
            }
            case 1: {
                PdfExtractVM viewModel = ((PdfExtractActivity) target).getViewModel();
                // Check all unless everything is already selected
                boolean z = ((PdfExtractVM) ((PdfExtractActivity) target).getViewModel()).getSelectedPaths().size() < ((PdfExtractVM) ((PdfExtractActivity) target).getViewModel()).getItems().size();
                // z is true while fewer paths are selected than there are items, so a press checks
                // everything; once all are selected, z is false and a press clears everything. For
                // example, 2 of 5 selected checks all 5, and 5 of 5 unchecks them.
                Iterator<PdfExtractItemViewModel> it = viewModel.getItems().iterator();
                while (it.hasNext()) {
                    PdfExtractItemViewModel next = it.next();
                    next.getChecked().set(z);
                }
                break;
            }
            default:
                // Kinds other than 0 and 1 throw NullPointerException.
                throw null;
        }
    }
}
