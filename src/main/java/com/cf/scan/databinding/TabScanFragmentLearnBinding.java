package com.cf.scan.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cf.scan.common.ui.widget.AlphaImageView;
import com.cf.scan.common.ui.widget.AlphaLinearLayout;

/**
 * Same shape as the hot tab binding. It is a plain view binding holding the learn layout's views,
 * with no data binding state.
 */
public final class TabScanFragmentLearnBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AlphaLinearLayout firstLinearLayout;

  @NonNull
  public final AlphaImageView firstImageView;

  @NonNull
  public final AlphaLinearLayout secondLinearLayout;

  @NonNull
  public final AlphaLinearLayout thirdLinearLayout;

  @NonNull
  public final AlphaImageView secondImageView;

  @NonNull
  public final AlphaImageView thirdImageView;

  @NonNull
  public final AlphaLinearLayout fourthLinearLayout;

  @NonNull
  public final AlphaImageView fourthImageView;

  public TabScanFragmentLearnBinding(@NonNull NestedScrollView rootView,
      @NonNull Space fourthSpace, @NonNull AlphaLinearLayout firstLinearLayout,
      @NonNull AlphaImageView firstImageView,
      @NonNull AlphaLinearLayout secondLinearLayout,
      @NonNull AlphaLinearLayout thirdLinearLayout, @NonNull AlphaImageView secondImageView,
      @NonNull TextView tabScanFragmentLearnTipsText, @NonNull AlphaImageView thirdImageView,
      @NonNull AlphaLinearLayout fourthLinearLayout, @NonNull AlphaImageView fourthImageView) {
    this.rootView = rootView;
    this.firstLinearLayout = firstLinearLayout;
    this.firstImageView = firstImageView;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fourthLinearLayout = fourthLinearLayout;
    this.fourthImageView = fourthImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Hands back the NestedScrollView root given to the constructor.
    return rootView;
  }

}
