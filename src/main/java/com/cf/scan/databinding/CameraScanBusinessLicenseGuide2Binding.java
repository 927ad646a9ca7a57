package com.cf.scan.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The second business-license guide page gives access to its RelativeLayout root only, and getRoot
 * returns it unchanged.
 */
public final class CameraScanBusinessLicenseGuide2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public CameraScanBusinessLicenseGuide2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
