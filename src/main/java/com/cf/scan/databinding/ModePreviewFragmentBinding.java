/*
 * Abstract binding for the mode_preview_fragment layout that holds typed references to its back,
 * rotate, adjust, OCR, recognize, processing and save views. The generated subclass fills these
 * fields once, from views it finds in the inflated hierarchy. The class declares no bindable
 * variables, so callers use it only to reach views after inflating.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.AlphaRelativeLayout;
import com.cmcm.notemaster.R;

public abstract class ModePreviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView imgTxtAdj;

  @NonNull
  public final TextView backText;

  @NonNull
  public final RelativeLayout imgTxtOcr;

  @NonNull
  public final RelativeLayout ocrTxtRecognize;

  @NonNull
  public final TextView txtProcessingOcr;

  @NonNull
  public final AlphaRelativeLayout imgTxtSave;

  @NonNull
  public final TextView previewRotateText;

  /**
   * Each argument is assigned once to its final field. The parameter order here is not the field
   * declaration order, and the subclass's positional casts must follow this parameter order.
   */
  public ModePreviewFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView previewRotateText, TextView imgTxtAdj, TextView backText,
      RelativeLayout imgTxtOcr, AlphaRelativeLayout imgTxtSave,
      RelativeLayout ocrTxtRecognize, TextView saveText, TextView txtProcessingOcr) {
    super(_bindingComponent, _root, _localFieldCount);
    this.previewRotateText = previewRotateText;
    this.imgTxtAdj = imgTxtAdj;
    this.backText = backText;
    this.imgTxtOcr = imgTxtOcr;
    this.imgTxtSave = imgTxtSave;
    this.ocrTxtRecognize = ocrTxtRecognize;
    this.txtProcessingOcr = txtProcessingOcr;
  }

  @NonNull
  public static ModePreviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToParent false. Layout params on the XML root are
    // therefore not resolved against a container until the caller adds the returned root
    // somewhere. The binding component is DataBindingUtil's default.
    return (ModePreviewFragmentBinding)inflateInternal(inflater, R.layout.mode_preview_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
