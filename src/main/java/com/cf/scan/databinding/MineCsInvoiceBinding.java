/*
 * Abstract base for the included invoice form. It exposes seven text inputs (bank, bank account,
 * company address, contact, email, tax id, title) and the submit button as public final fields. A
 * subclass finds the views and passes them in the constructor's fixed order. No bindable variable
 * is declared at this level.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.AlphaTextView;

public abstract class MineCsInvoiceBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInvoiceBank;

  @NonNull
  public final EditText etInvoiceBankAccount;

  @NonNull
  public final EditText etInvoiceCompanyAddress;

  @NonNull
  public final EditText etInvoiceContact;

  @NonNull
  public final EditText etInvoiceEmail;

  @NonNull
  public final EditText etInvoiceTaxid;

  @NonNull
  public final EditText etInvoiceTitle;

  @NonNull
  public final AlphaTextView submitButton;

  /**
   * tipText is accepted but not stored. submitButton is the last parameter, after tipText.
   */
  public MineCsInvoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInvoiceBank, EditText etInvoiceBankAccount, EditText etInvoiceCompanyAddress,
      EditText etInvoiceContact, EditText etInvoiceEmail, EditText etInvoiceTaxid, EditText etInvoiceTitle,
      TextView tipText, AlphaTextView submitButton) {
    // The fields are assigned only after super returns, so they are still null while the base
    // class constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInvoiceBank = etInvoiceBank;
    this.etInvoiceBankAccount = etInvoiceBankAccount;
    this.etInvoiceCompanyAddress = etInvoiceCompanyAddress;
    this.etInvoiceContact = etInvoiceContact;
    this.etInvoiceEmail = etInvoiceEmail;
    this.etInvoiceTaxid = etInvoiceTaxid;
    this.etInvoiceTitle = etInvoiceTitle;
    this.submitButton = submitButton;
  }
}
