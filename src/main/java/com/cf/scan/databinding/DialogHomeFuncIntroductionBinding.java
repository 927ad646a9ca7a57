/*
 * Abstract binding that keeps the five view references of the function introduction dialog and
 * inflates its layout detached from any parent. A concrete subclass collects the views into slots
 * and passes them to this constructor, which only assigns fields. There are no bindable variables,
 * so callers read the fields directly.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.AlphaTextView;
import com.cmcm.notemaster.R;

/**
 * Binding for the function introduction dialog (dialog_home_func_introduction).
 */
public abstract class DialogHomeFuncIntroductionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout awesomeDlgActions;

  @NonNull
  public final AlphaTextView btnPositive;

  @NonNull
  public final ImageView imgHeader;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView title;

  public DialogHomeFuncIntroductionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout awesomeDlgActions, AlphaTextView btnPositive,
      ImageView imgHeader, LinearLayout textContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awesomeDlgActions = awesomeDlgActions;
    this.btnPositive = btnPositive;
    this.imgHeader = imgHeader;
    this.textContainer = textContainer;
    this.title = title;
  }

  /**
   * Inflates dialog_home_func_introduction with the default binding component and a null parent,
   * then casts the result to this type; the caller attaches the root.
   */
  @NonNull
  public static DialogHomeFuncIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return (DialogHomeFuncIntroductionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_home_func_introduction, null, false, DataBindingUtil.getDefaultComponent());
  }
}
