/*
 * Abstract base for the edit-mode fragment binding. It holds the mode toggle, previous, next,
 * rotation and recognize views plus a bindable view model. Subclasses supply the views through the
 * constructor and implement setViewModel, through which the toggle's text and icon are tied to the
 * view model's edit mode.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.modules.garririo.edit.viewmodel.ModeEditVM;
import com.cmcm.notemaster.R;

public abstract class ModeEditFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView modeToggleText;

  @NonNull
  public final LinearLayout imgTxtNext;

  @NonNull
  public final TextView previousText;

  @NonNull
  public final RelativeLayout imgTxtRecognize;

  @NonNull
  public final TextView rotationText;

  @Bindable
  public ModeEditVM mViewModel;

  /**
   * processingText is accepted but kept in no field.
   */
  public ModeEditFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView modeToggleText, LinearLayout imgTxtNext, TextView previousText,
      RelativeLayout imgTxtRecognize, TextView rotationText, TextView processingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.modeToggleText = modeToggleText;
    this.imgTxtNext = imgTxtNext;
    this.previousText = previousText;
    this.imgTxtRecognize = imgTxtRecognize;
    this.rotationText = rotationText;
  }

  /**
   * The shown subclass stores the model, marks it dirty and schedules a rebind.
   */
  public abstract void setViewModel(@Nullable ModeEditVM viewModel);

  @NonNull
  public static ModeEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ModeEditFragmentBinding>inflateInternal(inflater, R.layout.mode_edit_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
