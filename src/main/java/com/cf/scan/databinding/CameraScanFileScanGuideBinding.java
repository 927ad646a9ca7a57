/*
 * Wraps the camera_scan_file_scan_guide layout and holds just its FrameLayout root, since no child
 * is bound by id. The inflate overloads both end in bind, which casts and stores the root. getRoot
 * returns it to the caller.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cmcm.notemaster.R;

/**
 * View binding of the camera_scan_file_scan_guide layout.
 */
public final class CameraScanFileScanGuideBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public CameraScanFileScanGuideBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraScanFileScanGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container LayoutParams apply and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraScanFileScanGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams; the addView below does any attaching.
    View root = inflater.inflate(R.layout.camera_scan_file_scan_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraScanFileScanGuideBinding bind(@NonNull View rootView) {
    // Throws ClassCastException unless the given view is a FrameLayout.
    return new CameraScanFileScanGuideBinding((FrameLayout) rootView);
  }
}
