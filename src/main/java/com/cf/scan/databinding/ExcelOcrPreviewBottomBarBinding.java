/*
 * Exposes a bottom bar's LinearLayout through the ViewBinding interface. getRoot returns the
 * public, reassignable rootView field.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ExcelOcrPreviewBottomBarBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
