/*
 * Binds a FileStateHolder to a path label that shows the source's display name, in black when the
 * item is pinned and gray otherwise. setItem, or setVariable with id 12, stores the item, sets
 * dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings snapshots and
 * clears the flags under the lock, then updates text and color when either bit is set.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cmcm.notemaster.R;

import app.file.state.FileStateHolder;

public class TabFileExplorerLayoutPathItemBindingImpl extends TabFileExplorerLayoutPathItemBinding {
  @NonNull
  public final android.widget.FrameLayout rootLayout;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView pathTextView;

  public TabFileExplorerLayoutPathItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Neither view has an id-map entry, so both are located through their binding tags, which the
    // constructor then clears.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }
  private TabFileExplorerLayoutPathItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.pathTextView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.pathTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // Id 12 is the only variable id accepted; any other id leaves the binding unchanged and
    // returns false.
    if (12 == variableId) {
      setItem((FileStateHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable FileStateHolder Item) {
    this.mItem = Item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under the lock lets a later setItem mark new work while this pass runs
      // on the snapshot.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FileStateHolder item = mItem;
    java.lang.String pathText = null;
    int pinned = 0;
    int textColor = 0;

    if ((dirtyFlags & 0x3L) != 0) {
        // A null item leaves pathText null and pinned 0, so null is passed as text and the gray
        // color is chosen.
        if (item != null) {
            boolean itemPinned = item.isPinned();
            java.lang.String displayName = item.getFileStateItem().data.getSource().getDisplayName();
            pinned = itemPinned ? 1 : 0;
            // A null display name becomes an empty string. For example, a pinned item named "Docs"
            // shows "Docs" in black, and an unpinned one with no name shows "" in gray.
            pathText = displayName != null ? displayName : "";
        }
        dirtyFlags |= pinned != 0 ? 0x8L : 0x4L;
        textColor = getColorFromResource(pathTextView, pinned != 0 ? R.color.tab_file_color_black : R.color.tab_file_color_gray);
    }
    if ((dirtyFlags & 0x3L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pathTextView, pathText);
        this.pathTextView.setTextColor(textColor);
    }
  }
  // dirty flag: 0x1L item changed, 0x2L invalidate all
  public long mDirtyFlags = 0xffffffffffffffffL;
}
