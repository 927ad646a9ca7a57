/*
 * Exposes the captcha input view and the request-email text of a verification screen as final
 * fields, filled once by the constructor from views the subclass has already located.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.CaptchaView;

public abstract class StudentCertificateVerifyBinding extends ViewDataBinding {
  @NonNull
  public final CaptchaView captchaView;

  @NonNull
  public final TextView requestEmail;

  public StudentCertificateVerifyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CaptchaView captchaView, TextView requestEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.captchaView = captchaView;
    this.requestEmail = requestEmail;
  }
}
