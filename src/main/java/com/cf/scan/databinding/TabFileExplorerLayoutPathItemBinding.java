/*
 * Binding for one path item of the file explorer, with a single bindable FileStateHolder variable.
 * inflate creates it from tab_file_explorer_layout_path_item under an optional parent. Callers
 * then supply the item through setItem, which the subclass implements to schedule a rebind.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

import app.file.state.FileStateHolder;

public abstract class TabFileExplorerLayoutPathItemBinding extends ViewDataBinding {
  /**
   * May be null; the subclass then passes a null text and picks the gray color.
   */
  @Bindable
  public FileStateHolder mItem;

  public TabFileExplorerLayoutPathItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static TabFileExplorerLayoutPathItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToParent) {
    return (TabFileExplorerLayoutPathItemBinding)ViewDataBinding.<TabFileExplorerLayoutPathItemBinding>inflateInternal(inflater, R.layout.tab_file_explorer_layout_path_item, root, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setItem(@Nullable FileStateHolder item);
}
