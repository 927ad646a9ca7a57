/*
 * Consumes long clicks and does nothing else; FIRST and SECOND are shared instances for kinds 0
 * and 1, and a listener built with any other kind throws a NullPointerException when it is
 * long-clicked.
 */
package unnamed;

import android.view.View;

public final class TrueLongClickListener implements View.OnLongClickListener {
    public static final TrueLongClickListener FIRST = new TrueLongClickListener(0);
    public static final TrueLongClickListener SECOND = new TrueLongClickListener(1);

    // Both variants consume the long click
    @Override
    public final boolean onLongClick(View view) {
        switch (this.kind) {
            default: {
                throw null;
            }
            case 1: {
                return true;
            }
            // Kind 0 falls out of the switch to the shared return below.
            case 0:
        }
        return true;
    }

    public TrueLongClickListener(int kind) {
        this.kind = kind;
    }

    public final int kind;
}
