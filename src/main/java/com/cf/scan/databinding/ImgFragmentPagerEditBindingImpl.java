/*
 * Concrete binding for the edit pager page that forwards its work to the included image-edit
 * layout. The constructor maps the root to slot 0 and the included binding to slot 1. It declares
 * one local field so that changes in the included binding reach onFieldChange. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the nested binding.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cmcm.notemaster.R;

public class ImgFragmentPagerEditBindingImpl extends ImgFragmentPagerEditBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Sized for two slots; entry 0 says the root holds one include, img_edit_comm_layout, which is
    // bound at slot 1 and inflated from that layout resource.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
      new String[] {"img_edit_comm_layout"},
      new int[] {1},
      new int[] {R.layout.img_edit_comm_layout});
    // No id-mapped views, because the include is the only child this binding keeps.
    sViewsWithIds = null;
  }

  public ImgFragmentPagerEditBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ImgFragmentPagerEditBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 1 reserves field 0 for observing the included binding, which onFieldChange
    // handles.
    super(bindingComponent, root, 1
    , (ImgEditCommLayoutBinding) bindings[1]
    , (RelativeLayout) bindings[0]
    );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit; 0x1 is the bit onChangeEditCommLayout raises.
        mDirtyFlags = 0x2L;
    }
    // Invalidating the nested binding as well makes a full refresh reach the included views.
    imgEditComm.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested binding counts as pending here, even when this binding's own
    // flags are zero.
    if (imgEditComm.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding observes with the same lifecycle as this one.
    imgEditComm.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeEditCommLayout(fieldId);
    }
    return false;
  }

  // Marks the included layout dirty when all of its fields change.
  public final boolean onChangeEditCommLayout(int fieldId) {
    // 0 is the library's all-properties field id; any other id returns false and leaves the flags
    // unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Clears this binding's flags first, then runs any pending work in the nested binding.
    executeBindingsOn(imgEditComm);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
