package com.cf.scan.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the second ID card guide layout. It holds only the root layout.
 */
public final class CameraScanIdCardGuide2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public CameraScanIdCardGuide2Binding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
