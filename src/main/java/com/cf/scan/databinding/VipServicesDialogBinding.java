/*
 * Declares the two button views of the VIP service dialog as plain Views, and offers an inflate
 * helper that builds the binding from the layout.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

/**
 * Views of the VIP service dialog: the copy-WeChat-id button and the close button.
 */
public abstract class VipServicesDialogBinding extends ViewDataBinding {
  @NonNull
  public final View closeButton;

  @NonNull
  public final View copyWechatButton;

  public VipServicesDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View closeButton, View copyWechatButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.copyWechatButton = copyWechatButton;
  }

  /**
   * Inflates with no parent and without attaching, using the default DataBindingComponent, so the
   * caller must put getRoot() into the dialog itself.
   */
  @NonNull
  public static VipServicesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<VipServicesDialogBinding>inflateInternal(inflater, R.layout.vip_services_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }
}
