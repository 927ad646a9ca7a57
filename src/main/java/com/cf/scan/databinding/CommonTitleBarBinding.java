package com.cf.scan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cf.scan.common.ui.widget.AlphaImageView;
import com.cf.scan.common.ui.widget.AlphaTextView;

/**
 * View references for the shared title bar: the back, share and more images and the title and
 * subtitle texts in their root layout.
 */
public final class CommonTitleBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AlphaImageView backImage;

  @NonNull
  public final AlphaImageView shareImage;

  @NonNull
  public final AlphaImageView moreImage;

  @NonNull
  public final AlphaTextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Stores each view exactly as given, with no checks beyond the annotations. getRoot returns the
   * same constraint layout that is passed in here.
   */
  public CommonTitleBarBinding(@NonNull ConstraintLayout root, @NonNull AlphaImageView backImage,
      @NonNull AlphaImageView shareImage, @NonNull AlphaImageView moreImage,
      @NonNull AlphaTextView titleText, @NonNull TextView subtitleText) {
    this.root = root;
    this.backImage = backImage;
    this.shareImage = shareImage;
    this.moreImage = moreImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
