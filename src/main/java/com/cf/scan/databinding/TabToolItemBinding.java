/*
 * Base for a data binding of a layout to a ToolItemVM held in viewModel. The constructor keeps the
 * recycler view it is given, and the implementation fills that view with the model's list.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.scan.modules.tabtool.vm.ToolItemVM;

public abstract class TabToolItemBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public ToolItemVM viewModel;

  public TabToolItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
