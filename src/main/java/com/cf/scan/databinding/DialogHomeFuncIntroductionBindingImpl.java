/*
 * Concrete binding for the function introduction dialog that finds its five child views by id
 * during construction and passes them to the base class in parameter order. No variables or
 * observed fields are bound, so the dirty flag is the only state: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cmcm.notemaster.R;

public class DialogHomeFuncIntroductionBindingImpl extends DialogHomeFuncIntroductionBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the LinearLayout root and slots 1 to 5 come from these ids, so mapBindings is
    // called with 6 slots. The title uses an id from the androidx.loader R class rather than the
    // app's own.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_header, 1);
    sViewsWithIds.put(androidx.loader.R.id.title, 2);
    sViewsWithIds.put(R.id.text_container, 3);
    sViewsWithIds.put(R.id.awesome_dlg_actions, 4);
    sViewsWithIds.put(R.id.btn_positive, 5);
  }
  @NonNull
  public final LinearLayout mboundView0;

  public DialogHomeFuncIntroductionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private DialogHomeFuncIntroductionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order: slot 4 (awesome_dlg_actions) comes first,
    // then slots 5, 1, 3 and 2.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (com.cf.scan.common.ui.widget.AlphaTextView) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
    // Nothing is stored, and every id yields true.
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
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // Nonzero while a rebind is pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}
