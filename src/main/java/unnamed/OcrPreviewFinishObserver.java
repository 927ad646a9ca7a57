/*
 * Closes the OcrPreviewActivity held as target whenever the observed list changes, without reading
 * the list; kinds 0 and 1 behave the same, and any other kind throws a NullPointerException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.cf.scan.modules.garririo.ocrpreview.OcrPreviewActivity;

import java.util.List;

public final class OcrPreviewFinishObserver<T> implements Observer<List<?>> {
    @Override
    public final void onChanged(List<?> it) {
        switch (kind) {
            case 0: {
                ((OcrPreviewActivity)target).finish();
                return;
            }
            case 1: {
                ((OcrPreviewActivity)target).finish();
                return;
            }
            default: {
                throw null;
            }
        }
    }

    public OcrPreviewFinishObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;
}
