/*
 * Fills a 10-slot array from the invoice form's root and nine id-tagged views, then passes the
 * slots to the base class in its parameter order. No expressions are bound, so the dirty flag only
 * tracks whether a pass is still due.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.cf.scan.common.ui.widget.AlphaTextView;
import com.cmcm.notemaster.R;

public class MineCsInvoiceBindingImpl extends MineCsInvoiceBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // In this table's order, the tip takes slot 1, the seven inputs take slots 2 to 8, and the
    // submit view takes slot 9.
    sViewsWithIds.put(R.id.tv_feedback_tip2, 1);
    sViewsWithIds.put(R.id.et_invoice_title, 2);
    sViewsWithIds.put(R.id.et_invoice_taxid, 3);
    sViewsWithIds.put(R.id.et_invoice_company_address, 4);
    sViewsWithIds.put(R.id.et_invoice_contact, 5);
    sViewsWithIds.put(R.id.et_invoice_bank, 6);
    sViewsWithIds.put(R.id.et_invoice_bank_account, 7);
    sViewsWithIds.put(R.id.et_invoice_email, 8);
    sViewsWithIds.put(R.id.tv_invoice_commit, 9);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public MineCsInvoiceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots cover slots 0 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private MineCsInvoiceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The base order starts with the bank fields, so slots 6 and 7 come first and the title in
    // slot 2 is the seventh input. The tip in slot 1 and the submit view in slot 9 close the list.
    super(bindingComponent, root, 0
        , (EditText) bindings[6]
        , (EditText) bindings[7]
        , (EditText) bindings[4]
        , (EditText) bindings[5]
        , (EditText) bindings[8]
        , (EditText) bindings[3]
        , (EditText) bindings[2]
        , (TextView) bindings[1]
        , (AlphaTextView) bindings[9]
        );
    // The root sits in slot 0 and must be a LinearLayout for the cast to succeed.
    this.rootLayout = (LinearLayout) bindings[0];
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
    // Any id is reported as set, and nothing is stored.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is all this pass does.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
