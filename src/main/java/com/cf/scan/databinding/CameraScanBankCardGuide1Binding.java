package com.cf.scan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cf.scan.common.ui.widget.AlphaTextView;

/**
 * Holds the first bank-card guide page: a FrameLayout root with a title and a hint. Every field is
 * set once in the constructor and is never null.
 */
public final class CameraScanBankCardGuide1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AlphaTextView guideTitle;

  @NonNull
  public final TextView guideHint;

  public CameraScanBankCardGuide1Binding(@NonNull FrameLayout rootView,
      @NonNull AlphaTextView guideTitle, @NonNull TextView guideHint) {
    this.rootView = rootView;
    this.guideTitle = guideTitle;
    this.guideHint = guideHint;
  }

  /**
   * Returns the root FrameLayout itself, so a caller attaches this view to show the page.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
