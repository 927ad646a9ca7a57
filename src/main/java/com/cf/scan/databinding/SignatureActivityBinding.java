/*
 * Holds the views of the signature screen: a title bar, a picture edit view, and rotation and
 * confirm controls under a ConstraintLayout root. Both inflate overloads end in bind, which looks
 * each view up by id and stores it in a final field. A caller can also call bind directly on a
 * root it already has.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.cf.scan.common.ui.widget.TitleBar;
import com.cf.scan.modules.garririo.edit.view.PicEditView;
import com.cmcm.notemaster.R;

/**
 * View binding of the signature_activity layout.
 */
public final class SignatureActivityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TitleBar signatureTitleBar;

  @NonNull
  public final PicEditView signaturePicEditView;

  @NonNull
  public final View signatureRotation;

  @NonNull
  public final View signatureConfirm;

  public SignatureActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBar signatureTitleBar, @NonNull PicEditView signaturePicEditView, @NonNull View signatureRotation, @NonNull View signatureConfirm) {
    this.rootView = rootView;
    this.signatureTitleBar = signatureTitleBar;
    this.signaturePicEditView = signaturePicEditView;
    this.signatureRotation = signatureRotation;
    this.signatureConfirm = signatureConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SignatureActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignatureActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the root by hand means the parent only
    // supplies layout params; the root returned is always the inflated layout itself.
    View root = inflater.inflate(R.layout.signature_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignatureActivityBinding bind(@NonNull View rootView) {
    // bind checks nothing, so the layout must contain all four ids and have a ConstraintLayout
    // root, or the cast in the return throws.
    TitleBar signatureTitleBar = rootView.findViewById(R.id.signature_title_bar);
    PicEditView signaturePicEditView = rootView.findViewById(R.id.signature_pic_edit_view);
    View signatureRotation = rootView.findViewById(R.id.signature_rotation);
    View signatureConfirm = rootView.findViewById(R.id.signature_confirm);
    return new SignatureActivityBinding((ConstraintLayout) rootView, signatureTitleBar, signaturePicEditView, signatureRotation, signatureConfirm);
  }
}
