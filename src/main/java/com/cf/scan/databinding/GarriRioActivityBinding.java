package com.cf.scan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cf.scan.common.ui.widget.TitleBar;
import com.cf.scan.modules.garririo.edit.view.FilterListView;
import com.cf.scan.modules.garririo.edit.view.MicroAdjustView;

/**
 * Holds the image processing screen's views. They are set once from the subclass's bindings array
 * and never observed.
 */
public abstract class GarriRioActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout disableClickLayout;

  @NonNull
  public final RelativeLayout bottomRoot;

  @NonNull
  public final FilterListView filterListView;

  @NonNull
  public final MicroAdjustView microAdjustView;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The parameter order must match the casts in GarriRioActivityBindingImpl's constructor,
   * bindings[6] down to bindings[1].
   */
  public GarriRioActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout disableClickLayout, RelativeLayout bottomRoot,
      FilterListView filterListView, MicroAdjustView microAdjustView, ViewPager2 viewPager,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.disableClickLayout = disableClickLayout;
    this.bottomRoot = bottomRoot;
    this.filterListView = filterListView;
    this.microAdjustView = microAdjustView;
    this.viewPager = viewPager;
    this.titleBar = titleBar;
  }
}
