/*
 * Handles two clicks on an OcrResultActivity. Kind 0 acts as back: while the view model reports
 * loading it toggles loading instead of closing, and otherwise it finishes the activity. Kind 1
 * reports a statistics event, flips automatic typesetting on the currently selected recognition
 * result, and refreshes the displayed text.
 */
package unnamed;

import android.view.View;

import com.cf.scan.modules.ocr.OcrResultActivity;
import com.cf.scan.modules.ocr.bean.RecognizeResult;
import com.cf.scan.modules.ocr.viewmodel.OcrViewModel;

import java.util.List;

import app.stats.ScanDocumentEvent;

public final class OcrClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OcrClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Boolean currentLoading = OcrResultActivity.getViewModel((OcrResultActivity) target).getLoading().getValue();
                // areEqual treats a null loading value as not loading, so a LiveData with no value
                // yet leads to finish.
                if (kotlin.jvm.internal.Intrinsics.areEqual(currentLoading, Boolean.TRUE)) {
                    OcrResultActivity.getViewModel((OcrResultActivity) target).toggleLoading();
                }
                else {
                    ((OcrResultActivity) target).finish();
                }
                return;
            }
            case 1: {
                ScanDocumentEvent.Companion.reportDocument(2, 2);
                OcrViewModel viewModel = OcrResultActivity.getViewModel((OcrResultActivity) target);
                List<RecognizeResult> list = viewModel.getResults().getValue();
                if (list != null) {
                    Object value = viewModel.getSelectIndex().getValue();
                    // If results exist but no index is selected, this throws NullPointerException;
                    // with no results at all, the flip is skipped and only the text refresh runs.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, "selectIndex.value!!");
                    // The index is not range-checked; for example, index 3 with 3 results throws
                    // IndexOutOfBoundsException.
                    RecognizeResult recognizeResult = list.get(((Number) value).intValue());
                    if (recognizeResult != null) {
                        // The new flag is the negation of isCurrentAutoTypeset on the view model,
                        // not a value read from this result.
                        recognizeResult.setAutoTypeset(!viewModel.isCurrentAutoTypeset());
                    }
                }
                // The refresh runs in every case, including when no result was changed.
                OcrResultActivity.getViewModel((OcrResultActivity) target).updateCurrentText();
                return;
            }
            default:
                throw null;
        }
    }
}
