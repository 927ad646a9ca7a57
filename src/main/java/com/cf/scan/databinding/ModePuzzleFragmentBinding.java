/*
 * Abstract binding for mode_puzzle_fragment that exposes the root layout, the auto-select label,
 * the preview save label and the bindable ModePuzzleVM. The generated subclass implements
 * setViewModel and drives the auto-select label's text and icon from the view model's edit mode.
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

import com.cf.scan.modules.garririo.edit.viewmodel.ModePuzzleVM;
import com.cmcm.notemaster.R;

public abstract class ModePuzzleFragmentBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextView autoSelectText;

  @NonNull
  public final TextView previewSaveText;

  @Bindable
  public ModePuzzleVM mViewModel;

  /**
   * Note the parameter order: previewSaveText comes before autoSelectText. This matches the
   * subclass passing bindings[2] and then bindings[1].
   */
  public ModePuzzleFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, TextView previewSaveText, TextView autoSelectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.autoSelectText = autoSelectText;
    this.previewSaveText = previewSaveText;
  }

  /**
   * Implementations store the model, set a dirty bit and request a rebind rather than updating
   * views immediately.
   */
  public abstract void setViewModel(@Nullable ModePuzzleVM viewModel);

  @NonNull
  public static ModePuzzleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Until setViewModel is called, the label is bound
    // as if edit mode were false.
    return (ModePuzzleFragmentBinding)inflateInternal(inflater, R.layout.mode_puzzle_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
