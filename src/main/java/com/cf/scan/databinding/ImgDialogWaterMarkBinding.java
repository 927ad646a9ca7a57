/*
 * Base binding for the watermark dialog layout. It keeps a reference to the dialog's button, and
 * its static inflate builds the concrete binding from the dialog layout resource using the default
 * binding component.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

public abstract class ImgDialogWaterMarkBinding extends ViewDataBinding {
  @NonNull
  public final Button waterMarkDialogBtn;

  public ImgDialogWaterMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc, TextView title, Button waterMarkDialogBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.waterMarkDialogBtn = waterMarkDialogBtn;
  }

  @NonNull
  public static ImgDialogWaterMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false leaves the inflated root detached, so the caller must
    // add getRoot() to a window or container itself.
    return ViewDataBinding.<ImgDialogWaterMarkBinding>inflateInternal(inflater, R.layout.img_dialog_water_mark, null, false, DataBindingUtil.getDefaultComponent());
  }
}
