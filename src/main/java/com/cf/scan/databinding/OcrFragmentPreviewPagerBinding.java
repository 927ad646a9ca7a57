/*
 * Abstract binding for ocr_fragment_preview_pager that holds the RotationImageView resolved by the
 * generated subclass. Callers inflate it and reach the image through ocrIvContent.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.modules.garririo.edit.view.RotationImageView;
import com.cmcm.notemaster.R;

/**
 * Binding for ocr_fragment_preview_pager with no variables. ocrIvContent is the only exposed view.
 */
public abstract class OcrFragmentPreviewPagerBinding extends ViewDataBinding {
  @NonNull
  public final RotationImageView ocrIvContent;

  /**
   * _localFieldCount is passed straight to ViewDataBinding. The subclass passes 0 because it
   * observes nothing.
   */
  public OcrFragmentPreviewPagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RotationImageView ocrIvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ocrIvContent = ocrIvContent;
  }

  @NonNull
  public static OcrFragmentPreviewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view itself.
    return (OcrFragmentPreviewPagerBinding)inflateInternal(inflater, R.layout.ocr_fragment_preview_pager, null, false, DataBindingUtil.getDefaultComponent());
  }
}
