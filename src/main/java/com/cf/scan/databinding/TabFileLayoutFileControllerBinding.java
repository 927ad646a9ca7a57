package com.cf.scan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.AlphaFrameLayout;

/**
 * Holds the action views of the file controller bar. The constructor only stores them. The
 * concrete subclass decides which mapped slot goes to each field.
 */
public abstract class TabFileLayoutFileControllerBinding extends ViewDataBinding {
  @NonNull
  public final AlphaFrameLayout deleteLayout;

  @NonNull
  public final AlphaFrameLayout moveLayout;

  @NonNull
  public final AlphaFrameLayout renameLayout;

  @NonNull
  public final AlphaFrameLayout selectLayout;

  @NonNull
  public final TextView selectText;

  public TabFileLayoutFileControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaFrameLayout deleteLayout, AlphaFrameLayout moveLayout, AlphaFrameLayout renameLayout,
      AlphaFrameLayout selectLayout, TextView selectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteLayout = deleteLayout;
    this.moveLayout = moveLayout;
    this.renameLayout = renameLayout;
    this.selectLayout = selectLayout;
    this.selectText = selectText;
  }
}
