/*
 * Maps the verification layout into a three-slot array (root, request email text, captcha view)
 * and passes the slots to the base. With no variables bound, executeBindings only clears the dirty
 * flag that invalidateAll set in the constructor.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cmcm.notemaster.R;

public class StudentCertificateVerifyBindingImpl extends StudentCertificateVerifyBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 holds the root LinearLayout, so the two ids take slots 1 and 2. The constructor then
    // casts bindings[2] to the captcha view and bindings[1] to the text.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.requestEmail, 1);
    sViewsWithIds.put(R.id.captcha_view, 2);
  }
  public long mDirtyFlags = -1L;
  @NonNull
  public final LinearLayout rootLayout;

  public StudentCertificateVerifyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private StudentCertificateVerifyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero local fields means nothing observable is watched, which matches onFieldChange returning
    // false.
    super(bindingComponent, root, 0
      , (com.cf.scan.common.ui.widget.CaptchaView) bindings[2]
      , (android.widget.TextView) bindings[1]
      );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings resets it
        // to zero.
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
