/*
 * View binding for a main screen layout that holds five views: the ConstraintLayout root, a
 * FrameLayout container, a TabLayout, a divider View and an AlphaImageView. The constructor
 * assigns each parameter to its field in order, and getRoot returns the root. The class has no
 * inflate or bind method, so a caller must construct it with views already found.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cf.scan.common.ui.widget.AlphaImageView;
import com.google.android.material.tabs.TabLayout;

public final class MainActivityBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout homeFragContainer;

  @NonNull
  public final TabLayout homeTabLayout;

  @NonNull
  public final View homeTabTopLine;

  @NonNull
  public final AlphaImageView tabScanCamera;

  public MainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentFrame,
      @NonNull TabLayout tabLayout, @NonNull View tabDivider,
      @NonNull AlphaImageView actionImage) {
    this.rootLayout = rootView;
    this.homeFragContainer = contentFrame;
    this.homeTabLayout = tabLayout;
    this.homeTabTopLine = tabDivider;
    this.tabScanCamera = actionImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
