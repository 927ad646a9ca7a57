/*
 * Implements the profile form binding by mapping the inflated view tree into a five-slot array and
 * handing the slots to the abstract base. No variables or observed fields are bound, so the dirty
 * flag only marks that a first rebind is pending. The constructor invalidates, requestRebind
 * schedules executeBindings, and executeBindings just clears the flag.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cmcm.notemaster.R;

public class StudentCertificateProfileBindingImpl extends StudentCertificateProfileBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array, with slot 0 left for the root layout;
    // R.id.requestAccount lands in bindings[1] and R.id.error_tips in bindings[4].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.requestAccount, 1);
    sViewsWithIds.put(R.id.school_name_input, 2);
    sViewsWithIds.put(R.id.school_email_input, 3);
    sViewsWithIds.put(R.id.error_tips, 4);
  }
  /**
   * Starts with every bit set, then invalidateAll in the constructor narrows it to 0x1.
   */
  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout rootLayout;

  public StudentCertificateProfileBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 5 is the root plus four id-mapped views, and the null means no other binding
    // layouts are included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private StudentCertificateProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[1]
      , (com.google.android.material.textfield.TextInputEditText) bindings[3]
      , (com.google.android.material.textfield.TextInputEditText) bindings[2]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
