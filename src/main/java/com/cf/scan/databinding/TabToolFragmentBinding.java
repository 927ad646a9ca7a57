/*
 * Base for a data binding of a layout to a ToolVM held in viewModel; the tvTool view passed to the
 * constructor is not kept.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.modules.tabtool.vm.ToolVM;

public abstract class TabToolFragmentBinding extends ViewDataBinding {

  @Bindable
  public ToolVM viewModel;

  public TabToolFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTool) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
