/*
 * Closes a FileExplorerActivity on click. Kinds 0 and 1 both call finish, so either kind works for
 * a view that should leave the screen.
 */
package unnamed;

import android.view.View;

import com.cf.scan.modules.tabfile.FileExplorerActivity;

public final class FileExplorerFinishListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public FileExplorerFinishListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ((FileExplorerActivity) target).finish();
                break;
            }
            case 1: {
                ((FileExplorerActivity) target).finish();
                break;
            }
            default:
                // Any other kind throws NullPointerException before finish is reached.
                throw null;
        }
    }
}
