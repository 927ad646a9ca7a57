/*
 * Base for a data binding of an icon-and-label item to a ToolItemViewModel held in itemVm. The
 * constructor keeps the icon image and label text views, and the implementation fills them from
 * the model's data.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.tool.item.ToolItemViewModel;

public abstract class TabToolItemChildBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  @Bindable
  public ToolItemViewModel itemVm;

  public TabToolItemChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelText = labelText;
  }

}
