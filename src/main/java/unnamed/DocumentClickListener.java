/*
 * Dispatches clicks on a DocumentFragment by kind. Kind 0 selects every NORMAL document held by
 * the view model and then refreshes the count text and the displayed list. Kinds 1 to 6 each
 * forward to one fragment action: export, save to album, delete, recognize, show the OCR result,
 * and puzzle.
 */
package unnamed;

import android.view.View;

import com.cf.scan.modules.docedit.DocumentFragment;
import com.cf.scan.modules.docedit.bean.DocumentBean;
import com.cf.scan.modules.docedit.bean.DocumentBeanType;
import com.cf.scan.modules.docedit.viewmodel.DocumentViewModel;

import java.util.ArrayList;

public final class DocumentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DocumentClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Select every normal document
                DocumentViewModel viewModel = ((DocumentFragment) target).getDocViewModel();
                // The selection list is cleared in place first, so a repeated select-all does not
                // add duplicates. If the LiveData holds null, the clear and the later adds are
                // skipped, but the null check below then throws.
                ArrayList<DocumentBean> value = viewModel.getSelectDocList().getValue();
                if (value != null) {
                    value.clear();
                }
                // The size is read once before the loop, so the list must not shrink while it runs
                // or get(i) goes out of range.
                int size = viewModel.getAllDocs().size();
                for (int i = 0; i < size; i++) {
                    Object next = viewModel.getAllDocs().get(i);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(next, "onlyDataList[i]");
                    DocumentBean documentItem = (DocumentBean) next;
                    // Only NORMAL items are checked and added, and other types keep their current
                    // check state; for example, 3 NORMAL and 2 other items leave 3 entries in the
                    // selection.
                    if (documentItem.getType() == DocumentBeanType.NORMAL) {
                        documentItem.setCheck(true);
                        ArrayList<DocumentBean> value2 = viewModel.getSelectDocList().getValue();
                        if (value2 != null) {
                            value2.add(documentItem);
                        }
                    }
                }
                // A null selection list throws NullPointerException here via throwNpe.
                Object value3 = viewModel.getSelectDocList().getValue();
                if (value3 == null) {
                    kotlin.jvm.internal.Intrinsics.throwNpe();
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value3, "selectDocList.value!!");
                // Setting the same list back into the LiveData notifies its observers, which the
                // in-place edits above do not do.
                viewModel.getSelectDocList().setValue((ArrayList) value3);
                // The count text, display list and redraw run only after the selection is final,
                // so all three reflect the same selection.
                viewModel.updateSelectedCountText();
                viewModel.updateDisplayList(viewModel.getAllDocs());
                viewModel.refreshDisplay();
                return;
            }
            case 1:
                ((DocumentFragment) target).clickExport();
                return;
            case 2:
                ((DocumentFragment) target).clickSaveAlbum();
                return;
            case 3:
                ((DocumentFragment) target).clickDocDel();
                return;
            case 4:
                ((DocumentFragment) target).clickRecognize();
                return;
            case 5:
                ((DocumentFragment) target).showOcrResult();
                return;
            case 6:
                ((DocumentFragment) target).clickPuzzle();
                return;
            default:
                // Kinds outside 0 to 6 throw NullPointerException.
                throw null;
        }
    }
}
