/*
 * Holds direct references to four views of a student profile form: an error text, a
 * request-account text, and two material text inputs for school name and school email. Callers can
 * read and update these views without looking them up by id.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class StudentCertificateProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorTips;

  @NonNull
  public final TextView requestAccount;

  @NonNull
  public final TextInputEditText schoolEmailInput;

  @NonNull
  public final TextInputEditText schoolNameInput;

  /**
   * Each view is stored once into a final field, so the references cannot be re-pointed after
   * construction.
   */
  public StudentCertificateProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView errorTips, TextView requestAccount,
      TextInputEditText schoolEmailInput, TextInputEditText schoolNameInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorTips = errorTips;
    this.requestAccount = requestAccount;
    this.schoolEmailInput = schoolEmailInput;
    this.schoolNameInput = schoolNameInput;
  }
}
