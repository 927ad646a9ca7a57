package unnamed;

import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import app.lib.scan.common.ui.widget.dialog.AppDialog;

/**
 * Both kinds dismiss the AppDialog's dialog. The dialog must exist at click time or an exception
 * is thrown.
 */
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
                AppCompatDialog appCompatDialog = ((AppDialog) target).dialog;
                // A missing dialog throws here rather than being skipped.
                if (appCompatDialog == null) {
                    p0.i.b.g.b();
                    throw null;
                }
                appCompatDialog.dismiss();
                break;
            }
            case 1: {
                AppCompatDialog dialog = ((AppDialog) target).dialog;
                if (dialog == null) {
                    p0.i.b.g.b();
                    throw null;
                }
                dialog.dismiss();
                break;
            }
            default:
                throw null;
        }
    }
}
