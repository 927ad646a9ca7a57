package com.cf.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.AlphaTextView;

/**
 * Binding for the function introduction dialog; the constructor stores none of the passed views,
 * so it exposes no view fields.
 */
public abstract class DialogHomeFuncIntroductionBinding extends ViewDataBinding {
  public DialogHomeFuncIntroductionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout awesomeDlgActions, AlphaTextView btnPositive,
      ImageView imgHeader, LinearLayout textContainer, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
