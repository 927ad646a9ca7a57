package com.cf.scan.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The second bank-card guide page exposes only its RelativeLayout root. No child views are
 * reachable through this binding.
 */
public final class CameraScanBankCardGuide2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public CameraScanBankCardGuide2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
