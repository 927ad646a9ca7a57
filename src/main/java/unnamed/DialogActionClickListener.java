/*
 * Handles the two option clicks of a PdfBottomDialog. Each dismisses the dialog when present and
 * then passes its own kind number, 0 or 1, to the dialog's listener through setIconRes.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import app.pdf.dialog.PdfBottomDialog;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                Dialog dialog = ((PdfBottomDialog) target).getDialog();
                // The listener call after this check still runs when getDialog returns null, so
                // the choice is reported even with no dialog to close.
                if (dialog != null) {
                    dialog.dismiss();
                }
                ((PdfBottomDialog) target).getListener().setIconRes(0);
                break;
            }
            case 1: {
                Dialog dialog = ((PdfBottomDialog) target).getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                ((PdfBottomDialog) target).getListener().setIconRes(1);
                break;
            }
            default:
                // Any kind other than 0 or 1 throws NullPointerException.
                throw null;
        }
    }
}
