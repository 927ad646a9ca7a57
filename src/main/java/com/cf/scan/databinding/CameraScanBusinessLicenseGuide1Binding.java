package com.cf.scan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cf.scan.common.ui.widget.AlphaTextView;

/**
 * The first business-license guide page has the same title and hint fields as the bank-card one,
 * but its root is a LinearLayout.
 */
public final class CameraScanBusinessLicenseGuide1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaTextView guideTitle;

  @NonNull
  public final TextView guideHint;

  public CameraScanBusinessLicenseGuide1Binding(@NonNull LinearLayout rootView,
      @NonNull AlphaTextView guideTitle, @NonNull TextView guideHint) {
    this.rootView = rootView;
    this.guideTitle = guideTitle;
    this.guideHint = guideHint;
  }

  /**
   * The root is final and non-null, so getRoot always returns the same instance.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
