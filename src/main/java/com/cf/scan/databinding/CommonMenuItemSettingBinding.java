package com.cf.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View references for one settings menu row: the icon, the title, the switch, the subtitle and the
 * value text inside the root layout.
 */
public final class CommonMenuItemSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final SwitchCompat switchView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView value;

  /**
   * Stores each view exactly as given. It does no null checks beyond the annotations, and getRoot
   * returns the same layout.
   */
  public CommonMenuItemSettingBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull SwitchCompat switchView, @NonNull TextView subtitle,
      @NonNull TextView value) {
    this.root = root;
    this.icon = icon;
    this.title = title;
    this.switchView = switchView;
    this.subtitle = subtitle;
    this.value = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
