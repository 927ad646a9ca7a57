/*
 * Binds the camera_scan_tab_item layout: inflate creates the tab item view, optionally adds it to
 * a parent, and hands it to bind, which casts it and stores it as the one field.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cmcm.notemaster.R;

/**
 * The tab item layout is a single TextView, which is both the root and the text.
 */
public final class CameraScanTabItemBinding implements ViewBinding {
  @NonNull
  public final TextView cameraScanTabItemText;

  public CameraScanTabItemBinding(@NonNull TextView cameraScanTabItemText) {
    this.cameraScanTabItemText = cameraScanTabItemText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return cameraScanTabItemText;
  }

  @NonNull
  public static CameraScanTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraScanTabItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the view to parent when requested, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.camera_scan_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraScanTabItemBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the root view is not a TextView.
    return new CameraScanTabItemBinding((TextView) rootView);
  }
}
