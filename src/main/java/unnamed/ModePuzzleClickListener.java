/*
 * Handles clicks on a puzzle-mode editing fragment held as target: kind 0 closes the hosting
 * activity, kind 1 toggles the page's select mode, and kind 2 returns the parent view model's
 * image list as the activity result and then closes.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.databinding.ObservableBoolean;

import com.cf.scan.modules.garririo.edit.ui.EditPageFragment;
import com.cf.scan.modules.garririo.edit.ui.puzzlemode.ModePuzzleFragment;

public final class ModePuzzleClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                ((ModePuzzleFragment)target).getProcessActivity().finish();
                return;
            }
            case 1: {
                EditPageFragment editPageFragment = ((ModePuzzleFragment)target).getPageFragment();
                if (editPageFragment != null) {
                    editPageFragment.toggleSelectMode();
                }
                ObservableBoolean checkedState = ((ModePuzzleFragment)target).getViewModel().getEditMode();
                EditPageFragment currentPageFragment = ((ModePuzzleFragment)target).getPageFragment();
                // The edit-mode flag is read back from the page after the toggle and falls back to
                // false when there is no page, so the UI flag follows the page's real state.
                checkedState.set(currentPageFragment != null ? currentPageFragment.getSelectMode() : false);
                return;
            }
            case 2: {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("arguments_data", ((ModePuzzleFragment)target).getParentVM().getImageList());
                ((ModePuzzleFragment)target).getProcessActivity().setResult(-1, intent);
                ((ModePuzzleFragment)target).getProcessActivity().finish();
                return;
            }
            default: {
                throw null;
            }
        }
    }

    public ModePuzzleClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;
}
