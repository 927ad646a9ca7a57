/*
 * Handles three buttons on a FileFragment held as target: kind 0 toggles select-all across the
 * file list, kind 1 deletes, and kind 2 opens FileExplorerActivity to choose a destination for the
 * selected files. Select-all keeps its state as string-keyed flags in the controller's view model
 * and updates every adapter item. It then publishes the flag map so observers see the new state.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.cf.scan.modules.tabfile.FileExplorerActivity;
import com.cf.scan.modules.tabfile.FileFragment;
import com.cf.scan.modules.tabfile.adapter.FileSortedListViewAdapter;
import com.cf.scan.modules.tabfile.controller.FileController;
import com.cf.scan.modules.tabfile.viewmodel.FileTabViewModel;

import app.file.model.PathItem;

import java.util.ArrayList;
import java.util.List;

public final class FileTabClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View it) {
        switch (kind) {
            case 0: {
                FileController fileController = ((FileFragment)target).fileController;
                FileTabViewModel viewModel = fileController.getViewModule();
                // The new state is the inverse of the stored one, which defaults to false, so the
                // first click selects all.
                boolean checkAll = !viewModel.getExpandedState("key_item_check_all", false);
                fileController.getViewModule().putExpanded("key_item_check_all", checkAll);
                // The checkbox flag is only ever switched on here, so deselecting all leaves it
                // set, while the move and delete flags follow checkAll both ways.
                if (checkAll) {
                    fileController.getViewModule().putExpanded("key_item_checkbox", checkAll);
                }
                fileController.getViewModule().putExpanded("key_item_move", checkAll);
                fileController.getViewModule().putExpanded("key_item_del", checkAll);
                FileSortedListViewAdapter fileSortedListViewAdapter = fileController.getAdapter();
                int itemCount = fileSortedListViewAdapter.getItemCount();
                boolean changed = false;
                for (int i = 0; i < itemCount; ++i) {
                    FileSortedListViewAdapter fileSortedListViewAdapter2 = fileSortedListViewAdapter;
                    // Tracks whether any item's pinned flag actually changes; for example, if
                    // three items are all pinned already and checkAll is true, changed stays false
                    // and no redraw happens.
                    if (fileSortedListViewAdapter2.getItemList().get(i).getPinned() != checkAll) {
                        changed = true;
                    }
                    // Items are marked selected when checking all but are never unselected here;
                    // unchecking only clears the pinned flag.
                    if (checkAll) {
                        fileSortedListViewAdapter2.getItemList().get(i).setSelected(true);
                    }
                    fileSortedListViewAdapter2.getItemList().get(i).setPinned(checkAll);
                }
                if (changed) {
                    fileSortedListViewAdapter.notifyDataSetChanged();
                }
                // Published after every flag and item has been updated, so listeners receive one
                // consistent state.
                fileController.getViewModule().publishExpandedMap();
                return;
            }
            case 1: {
                ((FileFragment)target).delete();
                return;
            }
            case 2: {
                FileFragment fileFragment = (FileFragment)target;
                FileController fileController = fileFragment.getFileController();
                List<PathItem> selectedItems = fileController.getAdapter().getSelectedItems();
                ArrayList<String> fileIds = new ArrayList<>(selectedItems.size());
                for (PathItem pathItem : selectedItems) {
                    fileIds.add(pathItem.getData().getSource().getFileId());
                }
                // If nothing is selected, no screen opens; otherwise the selected file ids go to
                // the explorer as its exclude list, and request code 100 marks this launch when
                // the result comes back.
                if (!fileIds.isEmpty()) {
                    FragmentActivity activity = fileFragment.getActivity();
                    // getActivity returns null when the fragment is not attached, and in that case
                    // the click does nothing.
                    if (activity != null) {
                        Intent intent = new Intent(activity, FileExplorerActivity.class);
                        ArrayList<String> excludedFiles = new ArrayList<>();
                        excludedFiles.addAll(fileIds);
                        intent.putStringArrayListExtra("request_extra_exclude_files", excludedFiles);
                        fileFragment.startActivityForResult(intent, 100);
                    }
                }
                return;
            }
            default: {
                // Any kind outside 0 to 2 throws a NullPointerException on click.
                throw null;
            }
        }
    }

    public FileTabClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public final int kind;
    public final Object target;
}
