/*
 * Concrete filter-item binding that routes a click listener to the root layout. setClickListener,
 * or setVariable with id 3, stores the listener, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then snapshots and clears the flags under the lock. If bit 0x1 or the
 * invalidate-all bit 0x2 is set, it installs the listener on the root.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.cf.scan.modules.garririo.edit.view.RoundCornerImageView;
import com.cmcm.notemaster.R;

public class ImgEditFilterItemBindingImpl extends ImgEditFilterItemBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_edit_filter_img, 1);
    sViewsWithIds.put(R.id.img_edit_filter_txt, 2);
  }

  public ImgEditFilterItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root at 0, which the base constructor stores as rootLayout, and the image
    // and caption at 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ImgEditFilterItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    , (RoundCornerImageView) bindings[1]
    , (ConstraintLayout) bindings[0]
    , (TextView) bindings[2]
    );
    // rootLayout is already assigned by the base constructor, so only its mapping tag is cleared
    // here.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit, kept apart from the listener bit 0x1, so a full refresh
        // still reapplies the listener through the 0x3 mask.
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
    // 3 is the id this binding treats as clickListener; any other id returns false, telling the
    // caller the variable was not accepted.
    if (3 == variableId) {
      setClickListener((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setClickListener(@Nullable View.OnClickListener ClickListener) {
    this.clickListener = ClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of property 3 are notified before the rebind is scheduled.
    notifyPropertyChanged(3);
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
      // Copying and zeroing the flags in one synchronized block means a listener set during
      // execution raises a fresh bit for the next pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.clickListener;
    // Example: after setClickListener the flags are 0x1, and 0x1 & 0x3 is nonzero, so the listener
    // is applied; a null listener is applied the same way and removes the root's click handler.
    if ((dirtyFlags & 0x3L) != 0) {
      this.rootLayout.setOnClickListener(clickListener);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
