package com.cf.scan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.AlphaTextView;

/**
 * Holds the invoice form's input fields and its commit button.
 */
public abstract class MineCsInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final EditText bankEdit;

  @NonNull
  public final EditText bankAccountEdit;

  @NonNull
  public final EditText companyAddressEdit;

  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final EditText taxIdEdit;

  @NonNull
  public final EditText titleEdit;

  @NonNull
  public final AlphaTextView commitText;

  /**
   * tipText is accepted but not stored. commitText is the last parameter, after tipText.
   */
  public MineCsInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText bankEdit, EditText bankAccountEdit, EditText companyAddressEdit,
      EditText contactEdit, EditText emailEdit, EditText taxIdEdit, EditText titleEdit,
      TextView tipText, AlphaTextView commitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankEdit = bankEdit;
    this.bankAccountEdit = bankAccountEdit;
    this.companyAddressEdit = companyAddressEdit;
    this.contactEdit = contactEdit;
    this.emailEdit = emailEdit;
    this.taxIdEdit = taxIdEdit;
    this.titleEdit = titleEdit;
    this.commitText = commitText;
  }
}
