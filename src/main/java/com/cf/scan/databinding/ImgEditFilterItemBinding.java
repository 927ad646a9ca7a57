/*
 * Base binding for one filter list item. It exposes the rounded preview image, the caption text
 * and the root ConstraintLayout, plus a bindable click listener that the concrete binding installs
 * on the root. Callers inflate it through the static inflate, optionally into a parent, and then
 * set the listener.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.modules.garririo.edit.view.RoundCornerImageView;
import com.cmcm.notemaster.R;

public abstract class ImgEditFilterItemBinding extends ViewDataBinding {
  @NonNull
  public final RoundCornerImageView filterImg;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView filterTxt;

  /**
   * Read by executeBindings in the concrete class; assign it through setClickListener so the dirty
   * bit is raised and the root's listener is updated.
   */
  @Bindable
  public View.OnClickListener clickListener;

  public ImgEditFilterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundCornerImageView filterImg, ConstraintLayout rootLayout, TextView filterTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterImg = filterImg;
    this.rootLayout = rootLayout;
    this.filterTxt = filterTxt;
  }

  /**
   * Implementations store the listener, mark it dirty and request a rebind so the root picks it
   * up.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static ImgEditFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the item view is returned
    // unattached.
    return ViewDataBinding.<ImgEditFilterItemBinding>inflateInternal(inflater, R.layout.img_edit_filter_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
