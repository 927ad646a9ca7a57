/*
 * Base for a data binding of a layout with a title bar and a frame container; the constructor
 * keeps only titleBar and discards translateContainer.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.TitleBar;

public abstract class TranslateActivityBinding extends ViewDataBinding {

  @NonNull
  public final TitleBar titleBar;

  public TranslateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout translateContainer, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

}
