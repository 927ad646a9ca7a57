package com.cf.scan.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.AlphaTextView;

/**
 * Holds the feedback form's views, which are shown inside the feedback screen's switcher.
 */
public abstract class MineCsFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final EditText messageEdit;

  @NonNull
  public final AlphaTextView commitText;

  /**
   * tipText is accepted but not stored.
   */
  public MineCsFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText contactEdit, EditText messageEdit, AlphaTextView commitText, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactEdit = contactEdit;
    this.messageEdit = messageEdit;
    this.commitText = commitText;
  }
}
