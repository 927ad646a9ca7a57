package com.cf.scan.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cf.scan.common.ui.widget.AlphaImageView;
import com.cf.scan.common.ui.widget.AlphaLinearLayout;
import com.cf.scan.common.ui.widget.AlphaRelativeLayout;

/**
 * Plain view binding. It holds views only, with no variables, dirty flags or rebind, so nothing
 * here changes views after construction.
 */
public final class TabScanFragmentHotBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AlphaLinearLayout firstLinearLayout;

  @NonNull
  public final AlphaImageView firstImageView;

  @NonNull
  public final AlphaRelativeLayout relativeLayout;

  @NonNull
  public final AlphaLinearLayout secondLinearLayout;

  @NonNull
  public final AlphaLinearLayout thirdLinearLayout;

  @NonNull
  public final AlphaImageView secondImageView;

  @NonNull
  public final AlphaLinearLayout fourthLinearLayout;

  @NonNull
  public final AlphaLinearLayout fifthLinearLayout;

  @NonNull
  public final AlphaImageView thirdImageView;

  @NonNull
  public final AlphaLinearLayout sixthLinearLayout;

  @NonNull
  public final AlphaImageView fourthImageView;

  /**
   * Parameters that have no matching field are accepted but not stored. Only the twelve fields and
   * rootView stay reachable.
   */
  public TabScanFragmentHotBinding(@NonNull NestedScrollView rootView,
      @NonNull Space fifthSpace, @NonNull AlphaLinearLayout firstLinearLayout,
      @NonNull AlphaImageView firstImageView, @NonNull AlphaRelativeLayout relativeLayout,
      @NonNull AlphaLinearLayout secondLinearLayout,
      @NonNull AlphaLinearLayout thirdLinearLayout, @NonNull AlphaImageView secondImageView,
      @NonNull AlphaLinearLayout fourthLinearLayout,
      @NonNull TextView tabScanFragmentHotTipsText,
      @NonNull AlphaLinearLayout fifthLinearLayout, @NonNull AlphaImageView thirdImageView,
      @NonNull AlphaLinearLayout sixthLinearLayout, @NonNull AlphaImageView fourthImageView) {
    this.rootView = rootView;
    this.firstLinearLayout = firstLinearLayout;
    this.firstImageView = firstImageView;
    this.relativeLayout = relativeLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.secondImageView = secondImageView;
    this.fourthLinearLayout = fourthLinearLayout;
    this.fifthLinearLayout = fifthLinearLayout;
    this.thirdImageView = thirdImageView;
    this.sixthLinearLayout = sixthLinearLayout;
    this.fourthImageView = fourthImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the NestedScrollView passed to the constructor as the layout root.
    return rootView;
  }

}
