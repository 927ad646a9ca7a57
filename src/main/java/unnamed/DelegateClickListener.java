/*
 * Forwards a view click to the handler held by a ClickCommand passed in as target; kind chooses
 * the branch, and kinds 0 and 1 both hand the clicked view to that handler.
 */
package unnamed;

import android.view.View;

import com.cf.scan.common.ui.bindingadapter.command.ClickCommand;
import com.cf.scan.common.ui.bindingadapter.command.ClickHandler;

public final class DelegateClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                ClickHandler handler;
                ClickCommand clickCommand = (ClickCommand) target;
                // A null command, or a command with no handler, makes the click do nothing instead
                // of failing.
                if (clickCommand != null && (handler = clickCommand.handler) != null) {
                    handler.handle(it);
                    return;
                }
                return;
            }
            case 1: {
                ClickHandler handler;
                ClickCommand clickCommand = (ClickCommand) target;
                if (clickCommand != null && (handler = clickCommand.handler) != null) {
                    handler.handle(it);
                }
                return;
            }
            default:
                // Any kind other than 0 or 1 throws a NullPointerException when a click arrives,
                // not when the listener is built.
                throw null;
        }
    }

    public DelegateClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;
}
