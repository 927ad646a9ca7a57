/*
 * View binding for a card item whose root is an AlphaRelativeLayout holding an icon and a label.
 * Inflation always goes through bind, which looks up both children by id and wraps them with the
 * root into an immutable holder.
 */
package com.cf.scan.databinding;

import com.cmcm.notemaster.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cf.scan.common.ui.widget.AlphaRelativeLayout;

public final class TalroTorCardItemBinding implements ViewBinding {
  @NonNull
  public final AlphaRelativeLayout rootLayout;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemText;

  public TalroTorCardItemBinding(@NonNull AlphaRelativeLayout rootLayout,
      @NonNull ImageView itemIcon, @NonNull TextView itemText) {
    this.rootLayout = rootLayout;
    this.itemIcon = itemIcon;
    this.itemText = itemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TalroTorCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalroTorCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. If attachToParent is true the root is then added to
    // parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.talro_tor_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalroTorCardItemBinding bind(@NonNull View rootView) {
    ImageView itemIcon = rootView.findViewById(R.id.item_icon);
    TextView itemText = rootView.findViewById(R.id.item_text);
    // Both children are required; a layout lacking item_text throws here instead of failing at
    // first use.
    if (itemIcon == null || itemText == null) {
      throw new NullPointerException("Missing required view in talro_tor_card_item");
    }
    // The root must itself be an AlphaRelativeLayout, or this cast fails.
    return new TalroTorCardItemBinding((AlphaRelativeLayout) rootView, itemIcon, itemText);
  }
}
