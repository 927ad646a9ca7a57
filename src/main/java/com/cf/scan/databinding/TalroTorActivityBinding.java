/*
 * View binding for talro_tor_activity that finds two recycler views and a title bar under a
 * RelativeLayout root. Both inflate overloads end in bind, which looks the views up with
 * findViewById, so they must exist in the inflated tree. The resulting object is immutable, and
 * getRoot exposes the layout root.
 */
package com.cf.scan.databinding;

import com.cmcm.notemaster.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cf.scan.common.ui.widget.TitleBar;

public final class TalroTorActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView pdfToOtherRecyclerview;

  @NonNull
  public final RecyclerView otherToPdfRecyclerview;

  @NonNull
  public final TitleBar titleBar;

  public TalroTorActivityBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView pdfToOtherRecyclerview, @NonNull RecyclerView otherToPdfRecyclerview,
      @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.pdfToOtherRecyclerview = pdfToOtherRecyclerview;
    this.otherToPdfRecyclerview = otherToPdfRecyclerview;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static TalroTorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TalroTorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself. When attachToParent is true the root is added
    // afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.talro_tor_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TalroTorActivityBinding bind(@NonNull View rootView) {
    RecyclerView pdfToOther = rootView.findViewById(R.id.pdf_to_other_recyclerview);
    RecyclerView otherToPdf = rootView.findViewById(R.id.other_to_pdf_recyclerview);
    TitleBar titleBar = rootView.findViewById(R.id.title_bar);
    // Fails fast if any required id is missing; for example, a layout without title_bar throws
    // here rather than later at first use.
    if (pdfToOther == null || otherToPdf == null || titleBar == null) {
      throw new NullPointerException("Missing required view in talro_tor_activity");
    }
    // A root that is not a RelativeLayout fails this cast.
    return new TalroTorActivityBinding((RelativeLayout) rootView, pdfToOther, otherToPdf, titleBar);
  }
}
