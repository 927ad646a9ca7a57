/*
 * Closes the AppCompatDialog held by a SaveQualityDialogState when a view is clicked; kinds 0 and
 * 1 run identical code.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.share.setting.SaveQualityDialogState;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogDismissClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AppCompatDialog appCompatDialog = ((SaveQualityDialogState) target).getDialog();
                // A missing dialog is not skipped here: Intrinsics.throwNpe raises a
                // NullPointerException, and the throw null after it is never reached.
                if (appCompatDialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                appCompatDialog.dismiss();
                break;
            }
            case 1: {
                AppCompatDialog dialog = ((SaveQualityDialogState) target).getDialog();
                // Same rule as kind 0: a null dialog ends in NullPointerException rather than a
                // silent return.
                if (dialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                dialog.dismiss();
                break;
            }
            default:
                // Kinds outside 0 and 1 throw NullPointerException.
                throw null;
        }
    }
}
