/*
 * Declares the views of the record file row as final fields: the check box, thumbnail, progress
 * bar and two text views. It also holds the bound RecordItemViewModel in mItem.
 * TalroTorRecordFileItemBindingImpl fills these fields and performs the binding.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.talrotor.record.RecordItemViewModel;

public abstract class TalroTorRecordFileItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final ImageView thumbImage;
  @NonNull
  public final ProgressBar progressBar;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView detailText;
  /**
   * The row's item. Set it through setItem or setVariable so that the dirty bits are updated and a
   * rebind is scheduled.
   */
  @Bindable
  public RecordItemViewModel mItem;
  public TalroTorRecordFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , CheckBox checkBox, ImageView thumbImage, ProgressBar progressBar, TextView nameText,
      TextView detailText, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.thumbImage = thumbImage;
    this.progressBar = progressBar;
    this.nameText = nameText;
    this.detailText = detailText;
  }
}
