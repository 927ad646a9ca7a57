package com.cf.scan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding whose root is the FrameLayout passed as rootView.
 */
public final class ImgPreviewActivityBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootLayout;

  public ImgPreviewActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDisableClick) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

}
