/*
 * Observes a Void LiveData and acts on the BaseBindingFragment given at construction. Kind 0
 * dismisses the fragment's dialog when one exists, and kind 1 runs back handling on its host
 * activity.
 */
package unnamed;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import com.cf.scan.common.ui.basebinding.BaseBindingFragment;

public final class BaseBindingFragmentObserver<T> implements Observer<Void> {
    public final int kind;
    public final Object target;

    public BaseBindingFragmentObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onChanged(Void it) {
        switch (kind) {
            case 0: {
                Dialog dialog = ((BaseBindingFragment) target).getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                    break;
                }
                break;
            }
            // requireActivity throws IllegalStateException if the fragment is not attached, so
            // this kind must only fire while the fragment has an activity.
            case 1: {
                ((BaseBindingFragment) target).requireActivity().onBackPressed();
                break;
            }
            default:
                // Kinds other than 0 and 1 throw NullPointerException.
                throw null;
        }
    }
}
