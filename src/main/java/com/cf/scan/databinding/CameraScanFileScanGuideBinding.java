package com.cf.scan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The file-scan guide binding holds only its FrameLayout root. getRoot always hands back that same
 * instance.
 */
public final class CameraScanFileScanGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public CameraScanFileScanGuideBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
