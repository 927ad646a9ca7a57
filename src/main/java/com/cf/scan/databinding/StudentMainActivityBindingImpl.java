/*
 * Builds the main screen binding from a six-slot array in which slot 1 holds the included content
 * binding, and keeps that child in step with this parent. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also act on the child, so one call on the parent
 * covers both layouts. The parent's own flags record either a full invalidation (0x2) or a change
 * reported by the child (0x1).
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cmcm.notemaster.R;

public class StudentMainActivityBindingImpl extends StudentMainActivityBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Six is the total slot count; the include entry says the root at slot 0 contains
    // student_main_content, whose binding goes into slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, 
      new String[] {"student_main_content"},
      new int[] {1},
      new int[] {R.layout.student_main_content});
    sViewsWithIds = new SparseIntArray();
    // Plain views take the slots after the include: app bar 2, collapsing layout 3, toolbar 4,
    // rules button 5.
    sViewsWithIds.put(R.id.app_bar, 2);
    sViewsWithIds.put(R.id.toolbar_layout, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
    sViewsWithIds.put(R.id.button_rules, 5);
  }
  public long mDirtyFlags = -1L;
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;

  public StudentMainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private StudentMainActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 1 because the included binding is observed as local field 0, which
    // onFieldChange routes to onChangeContentBinding.
    super(bindingComponent, root, 1
      , (com.google.android.material.appbar.AppBarLayout) bindings[2]
      , (android.widget.TextView) bindings[5]
      , (com.cf.scan.databinding.StudentMainContentBinding) bindings[1]
      , (androidx.appcompat.widget.Toolbar) bindings[4]
      , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
      );
    this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // Invalidating the child as well means a full rebind of the parent also refreshes the included
    // layout.
    studentMainContent.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work is reported when either this binding or the included layout still has unapplied
    // changes.
    if (studentMainContent.hasPendingBindings()) {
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
    studentMainContent.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        com.cf.scan.databinding.StudentMainContentBinding contentBinding = (com.cf.scan.databinding.StudentMainContentBinding) object;
        return onChangeContentBinding(fieldId);
    }
    return false;
  }

  // Marks the included content binding dirty when all of its fields change.
  public final boolean onChangeContentBinding(int fieldId) {
    // Only field id 0 from the child sets bit 0x1; any other id is ignored and returns false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Clears the parent's flags first, then lets the included binding apply its own pending
    // changes.
    executeBindingsOn(studentMainContent);
  }
}
