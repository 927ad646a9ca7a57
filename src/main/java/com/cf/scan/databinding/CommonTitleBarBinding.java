/*
 * Binds the common_title_bar layout: bind finds five required children (three AlphaImageViews, an
 * AlphaTextView and a TextView) under a ConstraintLayout root. It stops at the first missing one
 * with a NullPointerException naming that field, and builds the binding only when all five are
 * present. The class has no inflate method, so callers supply an already inflated root.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.cf.scan.common.ui.widget.AlphaImageView;
import com.cf.scan.common.ui.widget.AlphaTextView;
import com.cmcm.notemaster.R;

public final class CommonTitleBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AlphaImageView commonTitleBarImgBack;

  @NonNull
  public final AlphaImageView commonTitleBarImgMore;

  @NonNull
  public final AlphaImageView commonTitleBarImgMore2;

  @NonNull
  public final AlphaTextView commonTitleBarTextMore;

  @NonNull
  public final TextView commonTitleBarTxtTitle;

  /**
   * Values are stored by position, not by parameter name: shareImage becomes
   * commonTitleBarImgMore, moreImage becomes commonTitleBarImgMore2, titleText becomes
   * commonTitleBarTextMore and subtitleText becomes commonTitleBarTxtTitle, and bind passes them
   * in that field order.
   */
  public CommonTitleBarBinding(@NonNull ConstraintLayout root, @NonNull AlphaImageView backImage,
      @NonNull AlphaImageView shareImage, @NonNull AlphaImageView moreImage,
      @NonNull AlphaTextView titleText, @NonNull TextView subtitleText) {
    this.root = root;
    this.commonTitleBarImgBack = backImage;
    this.commonTitleBarImgMore = shareImage;
    this.commonTitleBarImgMore2 = moreImage;
    this.commonTitleBarTextMore = titleText;
    this.commonTitleBarTxtTitle = subtitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CommonTitleBarBinding bind(@NonNull View rootView) {
    // A view missing from common_title_bar is reported by its field name.
    String missingId;
    // Each failed lookup breaks out of this block with the field's name, skipping the remaining
    // lookups and the constructor call.
    missingId:
    {
      // Checked in declaration order, so when several views are absent, the back image is reported
      // before any of the others.
      AlphaImageView imgBack = rootView.findViewById(R.id.common_title_bar_img_back);
      if (imgBack == null) { missingId = "commonTitleBarImgBack"; break missingId; }
      AlphaImageView imgMore = rootView.findViewById(R.id.common_title_bar_img_more);
      if (imgMore == null) { missingId = "commonTitleBarImgMore"; break missingId; }
      AlphaImageView imgMore2 = rootView.findViewById(R.id.common_title_bar_img_more2);
      if (imgMore2 == null) { missingId = "commonTitleBarImgMore2"; break missingId; }
      AlphaTextView textMore = rootView.findViewById(R.id.common_title_bar_text_more);
      if (textMore == null) { missingId = "commonTitleBarTextMore"; break missingId; }
      TextView txtTitle = rootView.findViewById(R.id.common_title_bar_txt_title);
      if (txtTitle == null) { missingId = "commonTitleBarTxtTitle"; break missingId; }
      // The root cast happens only after all five lookups succeed and throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new CommonTitleBarBinding((ConstraintLayout) rootView, imgBack, imgMore, imgMore2,
          textMore, txtTitle);
    }
    // For example, a layout without common_title_bar_img_more2 fails with "Missing required view
    // with ID: commonTitleBarImgMore2", naming the field rather than the resource id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
