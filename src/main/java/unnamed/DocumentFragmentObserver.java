/*
 * Reacts to Boolean LiveData changes for a DocumentFragment. Kind 0 follows the selection-mode
 * flag, and kind 1 copies a flag onto the sort toggle icon's selected state. When selection mode
 * is left, kind 0 clears the view model's selected list, unchecks every document, and rebuilds the
 * count and display before it switches the adapter.
 */
package unnamed;

import android.widget.ImageView;

import androidx.lifecycle.Observer;

import com.cf.scan.modules.docedit.DocumentFragment;
import com.cf.scan.modules.docedit.adapter.DocumentAdapter;
import com.cf.scan.modules.docedit.bean.DocumentBean;
import com.cf.scan.modules.docedit.viewmodel.DocumentViewModel;

import java.util.ArrayList;

public final class DocumentFragmentObserver<T> implements Observer<Boolean> {
    @Override
    public final void onChanged(Boolean curSelectable) {
        switch (kind) {
            case 0: {
                // curSelectable is unboxed here, so a null value would throw; the reset runs only
                // when selection mode turns off.
                if (!curSelectable) {
                    DocumentViewModel documentViewModel = ((DocumentFragment)target).getDocViewModel();
                    ArrayList<DocumentBean> selectDocs = documentViewModel.getSelectDocList().getValue();
                    if (selectDocs != null) {
                        // The selection list is emptied in place, and the loop below resets every
                        // bean's check flag, so the list and the flags stay consistent.
                        selectDocs.clear();
                    }
                    int size = documentViewModel.getAllDocs().size();
                    for (int i = 0; i < size; ++i) {
                        ((DocumentBean) documentViewModel.getAllDocs().get(i)).setCheck(false);
                    }
                    // Runs after the loop, so the count text and the display list are rebuilt from
                    // documents that are already unchecked.
                    documentViewModel.updateSelectedCountText();
                    documentViewModel.updateDisplayList(documentViewModel.getAllDocs());
                    documentViewModel.refreshDisplay();
                }
                DocumentAdapter documentAdapter = ((DocumentFragment)target).getAdapter();
                // The adapter's edit mode and the top-right icon follow the new flag on every
                // change, on or off; notifyDataSetChanged redraws all rows because any item's
                // checkbox may appear or disappear.
                documentAdapter.setEditMode(curSelectable);
                documentAdapter.notifyDataSetChanged();
                ImageView imgTxtSelect = ((DocumentFragment)target).getBinding().imgTopRight;
                imgTxtSelect.setSelected(curSelectable);
                return;
            }
            case 1: {
                ImageView imgSort = ((DocumentFragment)target).getBinding().imgSortToggle;
                imgSort.setSelected(curSelectable);
                return;
            }
            default: {
                throw null;
            }
        }
    }

    public DocumentFragmentObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;
}
