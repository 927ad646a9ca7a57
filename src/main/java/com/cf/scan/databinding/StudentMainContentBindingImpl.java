/*
 * Maps the content layout into five slots, with a NestedScrollView at slot 0, and hands the other
 * four views to the base. No variables or observed fields exist, so the dirty flag only marks the
 * initial invalidation, and executeBindings clears it without touching any view. The main screen
 * binding includes this one and reaches it through invalidateAll, hasPendingBindings and
 * executeBindingsOn.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cmcm.notemaster.R;

public class StudentMainContentBindingImpl extends StudentMainContentBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Ids take slots 1 to 4 in order: verified, not verified, then the two banners.
    sViewsWithIds.put(R.id.verified, 1);
    sViewsWithIds.put(R.id.not_verified, 2);
    sViewsWithIds.put(R.id.student_main_banner_1, 3);
    sViewsWithIds.put(R.id.student_main_banner_2, 4);
  }
  public long mDirtyFlags = -1L;
  @NonNull
  public final androidx.core.widget.NestedScrollView rootScrollView;

  public StudentMainContentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private StudentMainContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[2]
      , (com.cf.scan.common.ui.widget.AlphaImageView) bindings[3]
      , (com.cf.scan.common.ui.widget.AlphaImageView) bindings[4]
      , (android.widget.TextView) bindings[1]
      );
    this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Because 0x1 is nonzero, hasPendingBindings returns true from here until executeBindings
        // resets the flag to zero.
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
