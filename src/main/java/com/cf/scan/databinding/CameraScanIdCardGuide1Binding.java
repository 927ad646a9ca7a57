package com.cf.scan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cf.scan.common.ui.widget.AlphaTextView;

/**
 * View references for the first ID card guide layout: the root frame and its two text views.
 */
public final class CameraScanIdCardGuide1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final AlphaTextView alphaText;

  @NonNull
  public final TextView text;

  public CameraScanIdCardGuide1Binding(@NonNull FrameLayout root,
      @NonNull AlphaTextView alphaText, @NonNull TextView text) {
    this.root = root;
    this.alphaText = alphaText;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the frame passed to the constructor.
    return root;
  }

}
