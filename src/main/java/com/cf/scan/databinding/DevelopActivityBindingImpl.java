/*
 * Concrete binding for the develop_activity layout. It finds each view once during construction
 * and hands them to the base class. No variables or observables are bound, so its rebind cycle
 * only raises and clears a dirty flag. Construction maps ids to slots, stores the root, tags it
 * and schedules a first rebind through invalidateAll.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cmcm.notemaster.R;

public class DevelopActivityBindingImpl extends DevelopActivityBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Each id maps to its slot in the bindings array, and slot 0 is the root, so the eight ids
    // here plus the root give the count of 9 passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.linearLayout, 1);
    sViewsWithIds.put(R.id.tv_uid, 2);
    sViewsWithIds.put(R.id.tv_token, 3);
    sViewsWithIds.put(R.id.rg_environment, 4);
    sViewsWithIds.put(R.id.rb_develop, 5);
    sViewsWithIds.put(R.id.rb_production, 6);
    sViewsWithIds.put(R.id.debug_reset, 7);
    sViewsWithIds.put(R.id.debug_copy_db, 8);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public DevelopActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }
  private DevelopActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order must match the superclass parameters, not slot order. For example, slot 8
    // (debug_copy_db) becomes copyDbButton and slot 2 (tv_uid) becomes tvUid.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[8]
        , (android.widget.Button) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.RadioButton) bindings[5]
        , (android.widget.RadioButton) bindings[6]
        , (android.widget.RadioGroup) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root's tag is reset before setRootTag associates the root with this binding.
    this.mboundView0.setTag(null);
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
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    // With nothing bound, a rebind only clears the pending flag, so hasPendingBindings becomes
    // false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // Nonzero while a rebind is pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}
