/*
 * Binds the common_menu_item_setting layout: bind looks up five required children by id under a
 * ConstraintLayout root and fails with a NullPointerException naming the first one it cannot find.
 * There is no inflate method, so callers inflate the layout themselves and pass its root to bind.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cmcm.notemaster.R;

public final class CommonMenuItemSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView menuArrow;

  @NonNull
  public final TextView menuSubtitle;

  @NonNull
  public final SwitchCompat menuSwitch;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final TextView menuValue;

  /**
   * Arguments are stored by position, whatever the parameter names say: the second goes to
   * menuArrow, the third to menuSubtitle, the fourth to menuSwitch, the fifth to menuTitle and the
   * sixth to menuValue; bind passes them in that order.
   */
  public CommonMenuItemSettingBinding(@NonNull ConstraintLayout root, @NonNull ImageView icon,
      @NonNull TextView title, @NonNull SwitchCompat switchView, @NonNull TextView subtitle,
      @NonNull TextView value) {
    this.root = root;
    this.menuArrow = icon;
    this.menuSubtitle = title;
    this.menuSwitch = switchView;
    this.menuTitle = subtitle;
    this.menuValue = value;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CommonMenuItemSettingBinding bind(@NonNull View rootView) {
    // A view missing from common_menu_item_setting is reported by its field name.
    String missingId;
    // The labeled block lets each failed lookup jump straight to the throw carrying its name; only
    // a complete set of views reaches the return.
    missingId:
    {
      // Lookups run in this order, so if several views are missing, the message names the
      // earliest, for example menuArrow before menuValue.
      ImageView arrow = rootView.findViewById(R.id.menu_arrow);
      if (arrow == null) { missingId = "menuArrow"; break missingId; }
      TextView subtitle = rootView.findViewById(R.id.menu_subtitle);
      if (subtitle == null) { missingId = "menuSubtitle"; break missingId; }
      SwitchCompat switchView = rootView.findViewById(R.id.menu_switch);
      if (switchView == null) { missingId = "menuSwitch"; break missingId; }
      TextView title = rootView.findViewById(R.id.menu_title);
      if (title == null) { missingId = "menuTitle"; break missingId; }
      TextView value = rootView.findViewById(R.id.menu_value);
      if (value == null) { missingId = "menuValue"; break missingId; }
      // The root is cast only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException.
      return new CommonMenuItemSettingBinding((ConstraintLayout) rootView, arrow, subtitle,
          switchView, title, value);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
