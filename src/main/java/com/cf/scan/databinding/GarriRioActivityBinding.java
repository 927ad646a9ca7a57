/*
 * Abstract data-binding base that gives typed access to six views of a layout: a FrameLayout, a
 * RelativeLayout, a FilterListView, a MicroAdjustView, a ViewPager2 and a TitleBar. The subclass
 * finds the views and passes them to the constructor. The constructor forwards the binding
 * component, root and observed-field count to ViewDataBinding, then stores each view in its final
 * field.
 */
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

public abstract class GarriRioActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flDisableClick;

  @NonNull
  public final RelativeLayout imgBottomRoot;

  @NonNull
  public final FilterListView imgEditFilterRecyclerview;

  @NonNull
  public final MicroAdjustView imgEditMcView;

  @NonNull
  public final ViewPager2 imgViewpager;

  @NonNull
  public final TitleBar titleBar;

  /**
   * The parameter order must match the casts in GarriRioActivityBindingImpl's constructor,
   * bindings[6] down to bindings[1].
   */
  public GarriRioActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flDisableClick, RelativeLayout imgBottomRoot,
      FilterListView imgEditFilterRecyclerview, MicroAdjustView imgEditMcView, ViewPager2 imgViewpager,
      TitleBar titleBar) {
    // The local field count sizes ViewDataBinding's table of observed fields; the subclass passes
    // 0, so nothing is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.flDisableClick = flDisableClick;
    this.imgBottomRoot = imgBottomRoot;
    this.imgEditFilterRecyclerview = imgEditFilterRecyclerview;
    this.imgEditMcView = imgEditMcView;
    this.imgViewpager = imgViewpager;
    this.titleBar = titleBar;
  }
}
