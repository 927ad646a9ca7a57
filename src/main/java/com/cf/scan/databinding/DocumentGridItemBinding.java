/*
 * Declares the binding for a document grid cell. It holds references to the cell's views and one
 * bindable selection flag, which a concrete subclass turns into view changes through setSelected.
 * The inflate helper builds the cell with the default binding component against an optional
 * parent.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

public abstract class DocumentGridItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView documentGridImg;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView scanCompleteTxt;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView excelFinish;

  /**
   * Boxed so that it can be null. The implementation unboxes it with safeUnbox, which treats null
   * as false.
   */
  @Bindable
  public Boolean mSelected;

  public DocumentGridItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView documentGridImg, CheckBox checkBox, TextView scanCompleteTxt,
      ConstraintLayout container, RelativeLayout relativeLayout, TextView excelFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentGridImg = documentGridImg;
    this.checkBox = checkBox;
    this.scanCompleteTxt = scanCompleteTxt;
    this.container = container;
    this.excelFinish = excelFinish;
  }

  /**
   * The implementation stores the value, raises a dirty bit and schedules a rebind instead of
   * changing views at once.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  @NonNull
  public static DocumentGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the grid's adapter adds the returned root to its parent itself.
    return ViewDataBinding.<DocumentGridItemBinding>inflateInternal(inflater, R.layout.document_grid_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
