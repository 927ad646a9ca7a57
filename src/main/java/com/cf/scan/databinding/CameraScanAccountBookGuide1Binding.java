/*
 * Holds three views of camera_scan_account_book_guide1: a FrameLayout root, an AlphaTextView and a
 * TextView, found by id. Callers either inflate the layout through inflate or wrap an already
 * inflated view with bind.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cf.scan.common.ui.widget.AlphaTextView;
import com.cmcm.notemaster.R;

/**
 * View binding of the camera_scan_account_book_guide1 layout.
 */
public final class CameraScanAccountBookGuide1Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AlphaTextView cameraScanTxtMakeNow;

  @NonNull
  public final TextView commonScanPrivacyTip;

  public CameraScanAccountBookGuide1Binding(@NonNull FrameLayout rootView, @NonNull AlphaTextView cameraScanTxtMakeNow, @NonNull TextView commonScanPrivacyTip) {
    this.rootView = rootView;
    this.cameraScanTxtMakeNow = cameraScanTxtMakeNow;
    this.commonScanPrivacyTip = commonScanPrivacyTip;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraScanAccountBookGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraScanAccountBookGuide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view manually only when attachment is
    // requested. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.camera_scan_account_book_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraScanAccountBookGuide1Binding bind(@NonNull View rootView) {
    // If an id is absent from the layout, findViewById yields null and the corresponding field
    // holds null.
    AlphaTextView cameraScanTxtMakeNow = rootView.findViewById(R.id.camera_scan_txt_make_now);
    TextView commonScanPrivacyTip = rootView.findViewById(R.id.common_scan_privacy_tip);
    // The cast requires the root to be a FrameLayout; any other type throws ClassCastException.
    return new CameraScanAccountBookGuide1Binding((FrameLayout) rootView, cameraScanTxtMakeNow, commonScanPrivacyTip);
  }
}
