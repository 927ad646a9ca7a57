package com.cf.scan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * tabText is never assigned in this class, so getRoot returns null until tabText is set.
 */
public final class CameraScanTabItemBinding implements ViewBinding {
  @NonNull
  public TextView tabText;

  @Override
  @NonNull
  public View getRoot() {
    return tabText;
  }

}
