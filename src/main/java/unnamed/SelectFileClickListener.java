/*
 * Dispatches clicks on a SelectFileActivity by kind: kind 0 opens the document browser through the
 * activity's static helper, and kind 2 runs the activity's back handling.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ObservableArrayList;

import com.cf.scan.modules.talrotor.datamgr.bean.FileItemBean;
import com.cf.scan.modules.talrotor.selectdoc.SelectFileActivity;

public final class SelectFileClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SelectFileClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0:
                SelectFileActivity.openDocBrowser((SelectFileActivity) target);
                return;
            case 1: {
                ObservableArrayList<FileItemBean> files = SelectFileActivity.getViewModel((SelectFileActivity) target).getFileItems();
                return;
            }
            case 2:
                // Back handling goes through the activity's static helper, not through
                // onBackPressed.
                SelectFileActivity.handleBack((SelectFileActivity) target);
                return;
            default:
                // Kinds outside 0 to 2 throw NullPointerException.
                throw null;
        }
    }
}
