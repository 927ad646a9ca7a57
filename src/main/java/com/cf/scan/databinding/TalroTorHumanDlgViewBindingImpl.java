/*
 * Concrete binding for a dialog view with eleven child views found by id under a ConstraintLayout
 * root. Construction maps each id to a slot and passes the views to the base class in its
 * parameter order. It then tags the root and requests a first rebind. No variables or observables
 * are bound, so rebinding only clears the single dirty flag.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cmcm.notemaster.R;

public class TalroTorHumanDlgViewBindingImpl extends TalroTorHumanDlgViewBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // The ids take slots 1 to 11 and the root takes slot 0, so mapBindings receives 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.vip_bg, 1);
    sViewsWithIds.put(R.id.btn_close, 2);
    sViewsWithIds.put(R.id.txt_vip_tip, 3);
    sViewsWithIds.put(R.id.iv_icon1, 4);
    sViewsWithIds.put(R.id.tv_title1, 5);
    sViewsWithIds.put(R.id.doc_convert_max_size_limit, 6);
    sViewsWithIds.put(R.id.iv_icon2, 7);
    sViewsWithIds.put(R.id.tv_title2, 8);
    sViewsWithIds.put(R.id.tv_sub_title2, 9);
    sViewsWithIds.put(R.id.btn_open_year_vip, 10);
    sViewsWithIds.put(R.id.btn_contact_customer, 11);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public TalroTorHumanDlgViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private TalroTorHumanDlgViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor, not slot order: they start with slot 2 (btn_close),
    // then slots 11 and 10, and end with slot 1 (vip_bg).
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (com.cf.scan.common.ui.widget.AlphaLinearLayout) bindings[11]
        , (com.cf.scan.common.ui.widget.AlphaRelativeLayout) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[8]
        , (com.cf.scan.common.ui.widget.HtmlTextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
    // There is no variable field to set; every id returns true.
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
    // Clearing the flag is the whole rebind, which leaves hasPendingBindings false until
    // invalidateAll sets 0x1 again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // Nonzero while a rebind is pending
  public long mDirtyFlags = 0xffffffffffffffffL;
}
