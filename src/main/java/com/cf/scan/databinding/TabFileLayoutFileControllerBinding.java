/*
 * Holds typed references to the file controller bar's controls: the select, rename, move and
 * delete containers and the select label. A subclass supplies them after the layout has been
 * mapped.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.AlphaFrameLayout;

public abstract class TabFileLayoutFileControllerBinding extends ViewDataBinding {
  @NonNull
  public final AlphaFrameLayout tabfileFramelayoutDelete;

  @NonNull
  public final AlphaFrameLayout tabfileFramelayoutMove;

  @NonNull
  public final AlphaFrameLayout tabfileFramelayoutRename;

  @NonNull
  public final AlphaFrameLayout selectLayout;

  @NonNull
  public final TextView tabfileTextviewSelect;

  /**
   * Each view is stored exactly as given. The local field count goes straight to ViewDataBinding,
   * which uses it to size its observer slots.
   */
  public TabFileLayoutFileControllerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaFrameLayout tabfileFramelayoutDelete, AlphaFrameLayout tabfileFramelayoutMove, AlphaFrameLayout tabfileFramelayoutRename,
      AlphaFrameLayout selectLayout, TextView tabfileTextviewSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabfileFramelayoutDelete = tabfileFramelayoutDelete;
    this.tabfileFramelayoutMove = tabfileFramelayoutMove;
    this.tabfileFramelayoutRename = tabfileFramelayoutRename;
    this.selectLayout = selectLayout;
    this.tabfileTextviewSelect = tabfileTextviewSelect;
  }
}
