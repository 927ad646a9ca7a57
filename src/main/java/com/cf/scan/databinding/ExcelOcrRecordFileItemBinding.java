/*
 * Declares the binding for one record list item. It holds the item's icon, subtitle and title
 * views and a bindable ExcelOcrRecordItemVM field, and the constructor stores the three views
 * under those names after passing the root and counts to the base class.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.modules.excelocr.excelocrrecord.ExcelOcrRecordItemVM;

public abstract class ExcelOcrRecordFileItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @Bindable
  public ExcelOcrRecordItemVM mViewModel;

  public ExcelOcrRecordFileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View contnetItem, ImageView icon, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }
}
