/*
 * Abstract data-binding base for the login screen layout, keeping typed references to nine of its
 * views: a CheckBox, two EditTexts, an ImageView, the TitleBar, two AlphaTextViews, a TextView and
 * an AlphaImageView. The constructor receives twelve views from the subclass in a fixed order and
 * stores nine of them. phoneDivider, loginTipText and verificationCodeDivider are accepted but not
 * kept. inflate builds the binding through ViewDataBinding.inflateInternal with the default
 * binding component and casts the result to this type.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.AlphaImageView;
import com.cf.scan.common.ui.widget.AlphaTextView;
import com.cf.scan.common.ui.widget.TitleBar;
import com.cmcm.notemaster.R;

public abstract class LoginActivityBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkAgreement;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final EditText verificationCodeEditText;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final AlphaTextView getCodeText;

  @NonNull
  public final AlphaTextView loginText;

  @NonNull
  public final TextView loginAgreementText;

  @NonNull
  public final AlphaImageView wechatLogoImage;

  /**
   * Parameter order must match the casts in LoginActivityBindingImpl's constructor, for example
   * phoneDivider receives bindings[4] and verificationCodeDivider bindings[7].
   */
  public LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkAgreement, EditText phoneEditText, EditText verificationCodeEditText,
      ImageView logoImage, TitleBar titleBar, View phoneDivider, AlphaTextView getCodeText,
      AlphaTextView loginText, TextView loginAgreementText, TextView loginTipText,
      AlphaImageView wechatLogoImage, View verificationCodeDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAgreement = checkAgreement;
    this.phoneEditText = phoneEditText;
    this.verificationCodeEditText = verificationCodeEditText;
    this.logoImage = logoImage;
    this.titleBar = titleBar;
    this.getCodeText = getCodeText;
    this.loginText = loginText;
    this.loginAgreementText = loginAgreementText;
    this.wechatLogoImage = wechatLogoImage;
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false attach flag leave the root unattached to any container, so the
    // caller must add it to one.
    return (LoginActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.login_activity, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
