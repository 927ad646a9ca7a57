/*
 * Base type of a view-less dialog binding; its only job is to hand the binding component, root and
 * local field count to ViewDataBinding.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the vip_translate_dialog layout. No code reads a view of it, so it declares no view fields.
 */
public abstract class VipTranslateDialogBinding extends ViewDataBinding {
  public VipTranslateDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
