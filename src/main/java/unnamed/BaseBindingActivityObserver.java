/*
 * Observes a Void LiveData and acts on the BaseBindingActivity given at construction. Kind 0
 * dismisses the activity's dialog if one exists, and kind 1 runs its back handling. The received
 * value is ignored; only the change event matters.
 */
package unnamed;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.cf.scan.common.ui.basebinding.BaseBindingActivity;

public final class BaseBindingActivityObserver<T> implements Observer<Void> {
    /**
     * Chooses the action in onChanged; any value other than 0 or 1 makes onChanged throw
     * NullPointerException, because throw null throws one.
     */
    public final int kind;
    public final Object target;

    public BaseBindingActivityObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onChanged(Void it) {
        switch (kind) {
            case 0: {
                Dialog dialog = ((BaseBindingActivity) target).getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            }
            case 1: {
                ((BaseBindingActivity) target).onBackPressed();
                break;
            }
            default:
                throw null;
        }
    }
}
