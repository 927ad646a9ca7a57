/*
 * Abstract data binding for one row of the all-file list, exposing the icon, name and info views
 * plus a bindable AllFileItemVM. The subclass's setViewModel assigns the model, and its rebind
 * reads it to fill the row.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.modules.talrotor.docbrowser.AllFileItemVM;

public abstract class TalroTorAllFileItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView infoText;

  /**
   * Null leaves the name unset and the icon resource at 0.
   */
  @Bindable
  public AllFileItemVM viewModel;

  public TalroTorAllFileItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View itemDivider, ImageView iconView, TextView nameText,
      TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.nameText = nameText;
    this.infoText = infoText;
  }
}
