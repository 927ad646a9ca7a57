/*
 * Handles OcrPreviewActivity clicks by action code: 0 goes back, 1 reports a document event and,
 * when the activity yields a non-empty file list, exports it with ArchivePdfExport and sets
 * PdfEditActivity's mode. Other codes throw NullPointerException.
 */
package unnamed;

import android.view.View;

import app.stats.ScanDocumentEvent;
import app.share.export.ArchivePdfExport;
import com.cf.scan.modules.garririo.ocrpreview.OcrPreviewActivity;
import com.cf.scan.modules.pdf.edit.PdfEditActivity;

import java.util.ArrayList;

public final class OcrPreviewClickListener implements View.OnClickListener {
  public final int action;

  public final Object host;

  public OcrPreviewClickListener(int action, Object host) {
    this.action = action;
    this.host = host;
  }

  public final void onClick(View view) {
    boolean empty;
    int i = this.action;
    if (i != 0) {
      if (i != 1) {
        throw null;
      }
      ScanDocumentEvent.Companion scanDocumentEvent = ScanDocumentEvent.Companion;
      // Reported with 3 and 2 before the list is checked, so the event is logged even when nothing
      // is exported.
      ScanDocumentEvent.Companion.reportDocument(3, 2);
      ArrayList list = ((OcrPreviewActivity)this.host).getFileInfosOf((OcrPreviewActivity)this.host);
      if (list != null && !list.isEmpty()) {
        empty = false;
      } else {
        empty = true;
      } 
      // A null or empty list skips both the export and the mode change; the mode is set only after
      // perform returns.
      if (!empty) {
        new ArchivePdfExport().perform((OcrPreviewActivity)this.host, list);
        PdfEditActivity.Companion.setMode((byte) 2);
      } 
    } else {
      ((OcrPreviewActivity)this.host).onBackPressed();
    } 
  }
}
