/*
 * Forwards a check-state change to TranslateFragment.animateOptions for the fragment held as
 * target, passing the new checked state together with 1 for kind 0 or 2 for kind 1; any other kind
 * throws a NullPointerException.
 */
package unnamed;

import android.widget.CompoundButton;

import com.cf.scan.modules.translate.ui.TranslateFragment;

public final class TranslateCheckedListener implements CompoundButton.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch (kind) {
            case 0: {
                TranslateFragment.animateOptions((TranslateFragment)target, checked, 1);
                return;
            }
            case 1: {
                TranslateFragment.animateOptions((TranslateFragment)target, checked, 2);
                return;
            }
            default: {
                throw null;
            }
        }
    }

    public TranslateCheckedListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;
}
