/*
 * Maps the file explorer layout into ten slots, with the root ConstraintLayout at slot 0 and nine
 * id-mapped views after it, then passes them to the base in the base's argument order. No
 * variables or observed fields are bound, so the dirty flag only records the initial invalidation.
 * executeBindings clears that flag without updating any view.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cmcm.notemaster.R;

public class TabFileExplorerActivityBindingImpl extends TabFileExplorerActivityBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots follow the id order: toolbar 1, back 2, new 3, root label 4, path list 5, file list 6,
    // bottom layout 7, cancel 8, confirm 9.
    sViewsWithIds.put(R.id.tab_file_explorer_toolbar, 1);
    sViewsWithIds.put(R.id.tab_file_explorer_back_btn, 2);
    sViewsWithIds.put(R.id.tab_file_explorer_new_btn, 3);
    sViewsWithIds.put(R.id.tabfile_dir_root_textview, 4);
    sViewsWithIds.put(R.id.tabfile_explorer_rcview_path, 5);
    sViewsWithIds.put(R.id.tabfile_explorer_rcview_list, 6);
    sViewsWithIds.put(R.id.tabfile_explorer_bottom_controller_layout, 7);
    sViewsWithIds.put(R.id.tabfile_explorer_cancel_button, 8);
    sViewsWithIds.put(R.id.tabfile_explorer_confirm_button, 9);
  }
  public long mDirtyFlags = -1L;

  public TabFileExplorerActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private TabFileExplorerActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts reorder slots to match the base constructor; for example, bindings[6] is passed as
    // the file list and bindings[5] as the path list.
    super(bindingComponent, root, 0
      , (android.widget.ImageButton) bindings[2]
      , (android.widget.ImageButton) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (androidx.appcompat.widget.Toolbar) bindings[1]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
      , (android.widget.FrameLayout) bindings[7]
      , (android.widget.Button) bindings[8]
      , (android.widget.Button) bindings[9]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      );
    // rootLayout was already assigned by the base from bindings[0]; its tag is cleared before
    // setRootTag ties the root view to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
