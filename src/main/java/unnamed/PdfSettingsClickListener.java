/*
 * Opens one of three PDF settings dialogs on PdfSettingsActivity by action code: 0 the password
 * dialog, 1 the page index chooser, 2 the page adjust chooser. Other codes throw
 * NullPointerException.
 */
package unnamed;

import android.view.View;

import com.cf.scan.modules.pdf.settings.PdfSettingsActivity;

public final class PdfSettingsClickListener implements View.OnClickListener {
  public final int action;

  public final Object host;

  public PdfSettingsClickListener(int action, Object host) {
    this.action = action;
    this.host = host;
  }

  public final void onClick(View view) {
    int i = this.action;
    if (i != 0) {
      if (i != 1) {
        if (i != 2)
          throw null;
        PdfSettingsActivity.showPdfPageAdjustChooser((PdfSettingsActivity)this.host);
      } else {
        PdfSettingsActivity.showPdfPageIndexChooser((PdfSettingsActivity)this.host);
      } 
    } else {
      // The password dialog is called with null and 1 after the host.
      PdfSettingsActivity.showPasswordDialog((PdfSettingsActivity)this.host, null, 1);
    } 
  }
}
