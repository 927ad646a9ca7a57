/*
 * Wraps camera_scan_account_book_guide2, whose only bound view is its RelativeLayout root; inflate
 * builds that view and bind wraps an existing one.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cmcm.notemaster.R;

/**
 * View binding of the camera_scan_account_book_guide2 layout.
 */
public final class CameraScanAccountBookGuide2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  public CameraScanAccountBookGuide2Binding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraScanAccountBookGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraScanAccountBookGuide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.camera_scan_account_book_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraScanAccountBookGuide2Binding bind(@NonNull View rootView) {
    // No child lookups are made, only the cast, which throws ClassCastException if the root is not
    // a RelativeLayout.
    return new CameraScanAccountBookGuide2Binding((RelativeLayout) rootView);
  }
}
