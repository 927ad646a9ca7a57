/*
 * Base binding for one file-list row. It holds the row's name text, info text, icon, icon
 * container and checkbox, together with the bound FileInfoHolder, and inflates the row layout
 * through the default binding component.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

import app.file.state.FileInfoHolder;

public abstract class TabFileRecycleItemFileItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView infoText;

  @NonNull
  public final FrameLayout iconContainer;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  /**
   * The row data currently bound. The subclass's setFileItem replaces it and schedules a rebind
   * that redraws the row from it.
   */
  @Bindable
  public FileInfoHolder mFileItem;

  /**
   * The views arrive already cast from the mapped slots, in the order the subclass passes them.
   */
  public TabFileRecycleItemFileItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView infoText, FrameLayout iconContainer, CheckBox checkBox,
      ImageView iconImage, TextView nameText, View itemDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.infoText = infoText;
    this.iconContainer = iconContainer;
    this.checkBox = checkBox;
    this.iconImage = iconImage;
    this.nameText = nameText;
  }

  public abstract void setFileItem(@Nullable FileInfoHolder fileItem);

  /**
   * inflateInternal builds the concrete binding for the row layout, which is cast here to this
   * base type. attachToParent decides whether the row is added to parent straight away.
   */
  @NonNull
  public static TabFileRecycleItemFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return (TabFileRecycleItemFileItemBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.tab_file_recycle_item_file_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
