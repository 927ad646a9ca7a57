/*
 * Declares the views of the record picture row as final fields: the check box, thumbnail and two
 * text views. It also holds the bound RecordFileItemViewModel in item. The class is abstract, so a
 * subclass supplies the binding logic.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.talrotor.record.RecordFileItemViewModel;

public abstract class TalroTorRecordPicItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final ImageView thumbImage;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView infoText;
  @Bindable
  public RecordFileItemViewModel item;
  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observables the subclass can
   * register.
   */
  public TalroTorRecordPicItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    , CheckBox checkBox, ImageView thumbImage, FrameLayout frameLayout, TextView nameText,
      TextView infoText, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.thumbImage = thumbImage;
    this.nameText = nameText;
    this.infoText = infoText;
  }
}
