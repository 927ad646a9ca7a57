/*
 * Flips the loading state of the OCR result view model: action 0 calls toggleLoading, action 1
 * reports a document event and inverts the loading LiveData directly. Other codes throw
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.stats.ScanDocumentEvent;
import com.cf.scan.modules.ocr.OcrResultActivity;
import com.cf.scan.modules.ocr.viewmodel.OcrViewModel;

public final class OcrResultClickListener implements View.OnClickListener {
  public final int action;

  public final Object host;

  public OcrResultClickListener(int action, Object host) {
    this.action = action;
    this.host = host;
  }

  public final void onClick(View view) {
    int i = this.action;
    if (i != 0) {
      if (i != 1) {
        throw null;
      }
      // The view model is fetched from the host on every click, before the event is reported.
      OcrViewModel ocrViewModel = OcrResultActivity.getViewModel((OcrResultActivity)this.host);
      ScanDocumentEvent.Companion scanDocumentEvent = ScanDocumentEvent.Companion;
      ScanDocumentEvent.Companion.reportDocument(2, 10);
      MutableLiveData<Boolean> loading = ocrViewModel.getLoading();
      Object value = loading.getValue();
      // If `loading` holds null, a NullPointerException follows.
      if (value != null) {
        // The inverted value is written back with setValue, which must run on the main thread, as
        // onClick does; for example true becomes false.
        loading.setValue(Boolean.valueOf(!((Boolean)value).booleanValue()));
        return;
      }
      throw new NullPointerException();
    }
    OcrResultActivity.getViewModel((OcrResultActivity)this.host).toggleLoading();
  }
}
