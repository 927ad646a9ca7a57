/*
 * Abstract base for the included feedback form. It holds the contact input, message input and
 * submit button as public final fields, which a subclass sets through the constructor.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.AlphaTextView;

public abstract class MineCsFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFeedbackContact;

  @NonNull
  public final EditText etFeedbackMsg;

  @NonNull
  public final AlphaTextView submitButton;

  /**
   * tipText is taken in the last position but not stored.
   */
  public MineCsFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etFeedbackContact, EditText etFeedbackMsg, AlphaTextView submitButton, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFeedbackContact = etFeedbackContact;
    this.etFeedbackMsg = etFeedbackMsg;
    this.submitButton = submitButton;
  }
}
