/*
 * Base binding for the micro-adjust panel: three seek bars, each paired with a progress text, and
 * a reset button. It only holds these views; listening to the seek bars, updating the texts and
 * handling reset are done by whoever holds the binding. The static inflate builds the concrete
 * binding from the panel's layout resource.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

public abstract class ImgEditMicroAdjustViewBinding extends ViewDataBinding {
  @NonNull
  public final Button resetBtn;

  @NonNull
  public final TextView progressTxtA;

  @NonNull
  public final TextView progressTxtB;

  @NonNull
  public final TextView progressTxtC;

  @NonNull
  public final SeekBar seekBarA;

  @NonNull
  public final SeekBar seekBarB;

  @NonNull
  public final SeekBar seekBarC;

  /**
   * Each view parameter is stored unchanged in the field of the same name, and the concrete
   * binding decides which inflated view fills each one.
   */
  public ImgEditMicroAdjustViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button resetBtn, TextView progressTxtA, TextView progressTxtB,
      TextView progressTxtC, SeekBar seekBarA, SeekBar seekBarB, SeekBar seekBarC) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resetBtn = resetBtn;
    this.progressTxtA = progressTxtA;
    this.progressTxtB = progressTxtB;
    this.progressTxtC = progressTxtC;
    this.seekBarA = seekBarA;
    this.seekBarB = seekBarB;
    this.seekBarC = seekBarC;
  }

  @NonNull
  public static ImgEditMicroAdjustViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the panel is added to root or only takes its layout parameters.
    return ViewDataBinding.<ImgEditMicroAdjustViewBinding>inflateInternal(inflater, R.layout.img_edit_micro_adjust_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
