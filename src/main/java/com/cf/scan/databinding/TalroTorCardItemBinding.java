package com.cf.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cf.scan.common.ui.widget.AlphaRelativeLayout;

/**
 * View binding for a conversion card: an icon and a label inside an AlphaRelativeLayout, which is
 * also the root.
 */
public final class TalroTorCardItemBinding implements ViewBinding {
  @NonNull
  public final AlphaRelativeLayout rootLayout;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelText;

  /**
   * References are stored as given; no lookup or null check happens here.
   */
  public TalroTorCardItemBinding(@NonNull AlphaRelativeLayout rootLayout,
      @NonNull ImageView iconView, @NonNull TextView labelText) {
    this.rootLayout = rootLayout;
    this.iconView = iconView;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
