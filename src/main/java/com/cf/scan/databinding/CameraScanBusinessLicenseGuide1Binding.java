/*
 * Wraps an inflated camera_scan_business_license_guide1 view tree, a LinearLayout root holding an
 * AlphaTextView and a TextView, and exposes those children as fields. Both inflate overloads lead
 * to bind, which finds the two children by id under the root and builds the instance. getRoot
 * returns the root for placing on screen.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.cf.scan.common.ui.widget.AlphaTextView;
import com.cmcm.notemaster.R;

/**
 * View binding of the camera_scan_business_license_guide1 layout.
 */
public final class CameraScanBusinessLicenseGuide1Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AlphaTextView cameraScanTxtMakeNow;

  @NonNull
  public final TextView commonScanPrivacyTip;

  public CameraScanBusinessLicenseGuide1Binding(@NonNull LinearLayout rootView, @NonNull AlphaTextView cameraScanTxtMakeNow, @NonNull TextView commonScanPrivacyTip) {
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
  public static CameraScanBusinessLicenseGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container LayoutParams are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraScanBusinessLicenseGuide1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive LayoutParams; the optional addView below does the
    // attaching, keeping inflation the same either way.
    View root = inflater.inflate(R.layout.camera_scan_business_license_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraScanBusinessLicenseGuide1Binding bind(@NonNull View rootView) {
    // Both lookups search only below the root passed in, so this root must be the inflated layout
    // itself.
    AlphaTextView cameraScanTxtMakeNow = rootView.findViewById(R.id.camera_scan_txt_make_now);
    TextView commonScanPrivacyTip = rootView.findViewById(R.id.common_scan_privacy_tip);
    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new CameraScanBusinessLicenseGuide1Binding((LinearLayout) rootView, cameraScanTxtMakeNow, commonScanPrivacyTip);
  }
}
