/*
 * Concrete binding for the filter list. The view tree is mapped into two slots, with the
 * FrameLayout root at 0 and the RecyclerView at 1, and the root is tagged with this binding.
 * Because no variables are bound, invalidateAll sets one dirty bit and executeBindings only clears
 * it.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.notemaster.R;

public class ImgEditFilterListViewBindingImpl extends ImgEditFilterListViewBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_recyclerview, 1);
  }

  // views
  @NonNull
  public final FrameLayout rootLayout;

  public ImgEditFilterListViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 2 is the root plus the single id-mapped view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private ImgEditFilterListViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
    , (RecyclerView) bindings[1]
    );
    this.rootLayout = (FrameLayout) bindings[0];
    // Removes the mapping tag from the root and replaces it with this binding through setRootTag.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it inline, so the flag stays set
    // until that pass.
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
    // Nothing is bound to the RecyclerView, so execution only marks the binding as up to date.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
