/*
 * View binding for the image preview activity layout. inflate inflates the layout with no parent
 * and wraps the root as a FrameLayout. It looks up img_flayout_root and passes that view, or the
 * root when the id is absent, as the second constructor argument. The constructor keeps only the
 * root, which getRoot returns.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cmcm.notemaster.R;

public final class ImgPreviewActivityBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootLayout;

  public ImgPreviewActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flDisableClick) {
    this.rootLayout = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ImgPreviewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.img_preview_activity, null, false);
    FrameLayout content = root.findViewById(R.id.img_flayout_root);
    return new ImgPreviewActivityBinding((FrameLayout) root, content != null ? content : (FrameLayout) root);
  }
}
