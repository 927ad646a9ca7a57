/*
 * Wraps the camera_scan_id_card_guide2 layout, whose only exposed view is its RelativeLayout root;
 * inflate builds the view and bind just casts it.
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
 * View binding of the camera_scan_id_card_guide2 layout.
 */
public final class CameraScanIdCardGuide2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  public CameraScanIdCardGuide2Binding(@NonNull RelativeLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CameraScanIdCardGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraScanIdCardGuide2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only after inflation, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.camera_scan_id_card_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraScanIdCardGuide2Binding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout makes this cast throw ClassCastException.
    return new CameraScanIdCardGuide2Binding((RelativeLayout) rootView);
  }
}
