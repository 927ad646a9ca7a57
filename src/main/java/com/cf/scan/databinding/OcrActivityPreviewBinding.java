/*
 * Abstract binding for ocr_activity_preview that exposes the title bar, the page ViewPager2, and
 * the edit, rotation, save-to-album, PDF preview and recognize controls, plus the bindable
 * OcrPreviewVM. The generated subclass implements setViewModel. It also keeps one TextView with no
 * field here and sets its text from the model's loading flag.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cf.scan.common.ui.widget.TitleBar;
import com.cf.scan.modules.garririo.ocrpreview.viewmodel.OcrPreviewVM;
import com.cmcm.notemaster.R;

public abstract class OcrActivityPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 imgViewpager;

  @NonNull
  public final TextView ocrTxtEdit;

  @NonNull
  public final RelativeLayout ocrTxtRecognize;

  @NonNull
  public final TextView ocrTxtRotation;

  @NonNull
  public final TextView tvPdfPreview;

  @NonNull
  public final TextView tvSaveToAlbum;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  public OcrPreviewVM mViewModel;

  /**
   * The parameter order differs from the field declaration order: titleBar sits between
   * ocrTxtRotation and tvPdfPreview. The subclass's positional casts must follow this order.
   */
  public OcrActivityPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 imgViewpager, TextView ocrTxtEdit, RelativeLayout ocrTxtRecognize,
      TextView ocrTxtRotation, TitleBar titleBar, TextView tvPdfPreview,
      TextView tvSaveToAlbum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgViewpager = imgViewpager;
    this.ocrTxtEdit = ocrTxtEdit;
    this.ocrTxtRecognize = ocrTxtRecognize;
    this.ocrTxtRotation = ocrTxtRotation;
    this.titleBar = titleBar;
    this.tvPdfPreview = tvPdfPreview;
    this.tvSaveToAlbum = tvSaveToAlbum;
  }

  /**
   * Implementations store the model, set a dirty bit and defer view updates to the next binding
   * pass.
   */
  public abstract void setViewModel(@Nullable OcrPreviewVM viewModel);

  @NonNull
  public static OcrActivityPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. The caller must add the returned root to a
    // container or set it as content.
    return (OcrActivityPreviewBinding)inflateInternal(inflater, R.layout.ocr_activity_preview, null, false, DataBindingUtil.getDefaultComponent());
  }
}
