/*
 * Abstract binding for the OCR result screen. It exposes the auto-setting layout, export layout,
 * title bar, the copy, share and translate labels, two further text views, and the bindable
 * OcrViewModel. The generated subclass implements setViewModel and drives the two text views from
 * the model's loading LiveData. getViewModel returns whichever model was last stored.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.AlphaRelativeLayout;
import com.cf.scan.common.ui.widget.TitleBar;
import com.cf.scan.modules.ocr.viewmodel.OcrViewModel;

public abstract class OcrResultActivityBinding extends ViewDataBinding {
  @NonNull
  public final AlphaRelativeLayout autoSettingLayout;

  @NonNull
  public final RelativeLayout exportWordLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView ocrTitleText;

  @NonNull
  public final TextView copyText;

  @NonNull
  public final TextView ocrHeaderText;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView translateText;

  @Bindable
  public OcrViewModel mViewModel;

  /**
   * Arguments are mapped by position, not by name. ocrEditText is stored as ocrTitleText, and
   * ocrRecognizeText is stored as ocrHeaderText.
   */
  public OcrResultActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaRelativeLayout autoSettingLayout, ConstraintLayout bottomBarContainer,
      TextView ocrEditText, TextView copyText, TextView ocrRecognizeText, TextView shareText,
      TextView translateText, View line, RelativeLayout exportWordLayout,
      FrameLayout ocrResultContainer, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.autoSettingLayout = autoSettingLayout;
    this.exportWordLayout = exportWordLayout;
    this.titleBar = titleBar;
    this.ocrTitleText = ocrEditText;
    this.copyText = copyText;
    this.ocrHeaderText = ocrRecognizeText;
    this.shareText = shareText;
    this.translateText = translateText;
  }

  /**
   * Implementations store the model, set a dirty bit and schedule a rebind.
   */
  public abstract void setViewModel(@Nullable OcrViewModel viewModel);

  @Nullable
  public OcrViewModel getViewModel() {
    // Returns null until setViewModel has stored a model.
    return mViewModel;
  }
}
