/*
 * View binding for the learn scan tab. It offers only bind, which takes an already inflated
 * NestedScrollView, looks up its children by id in constructor order and keeps eight of them as
 * fields. The caller is responsible for inflating the layout.
 */
package com.cf.scan.databinding;

import com.cmcm.notemaster.R;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cf.scan.common.ui.widget.AlphaImageView;
import com.cf.scan.common.ui.widget.AlphaLinearLayout;

public final class TabScanFragmentLearnBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AlphaLinearLayout tabScanArtPainting;

  @NonNull
  public final AlphaImageView tabScanBlackboard;

  @NonNull
  public final AlphaLinearLayout tabScanCertificate;

  @NonNull
  public final AlphaLinearLayout tabScanDiaryDraft;

  @NonNull
  public final AlphaImageView tabScanTalroTorBanner;

  @NonNull
  public final AlphaImageView tabScanNotes;

  @NonNull
  public final AlphaLinearLayout tabScanOther;

  @NonNull
  public final AlphaImageView tabScanTeaching;

  /**
   * Parameter order must match the lookups in bind, and the names change on the way; for example
   * secondImageView becomes tabScanTalroTorBanner and thirdImageView becomes tabScanNotes.
   */
  public TabScanFragmentLearnBinding(@NonNull NestedScrollView rootView,
      @NonNull Space fourthSpace, @NonNull AlphaLinearLayout firstLinearLayout,
      @NonNull AlphaImageView firstImageView,
      @NonNull AlphaLinearLayout secondLinearLayout,
      @NonNull AlphaLinearLayout thirdLinearLayout, @NonNull AlphaImageView secondImageView,
      @NonNull TextView tabScanFragmentLearnTipsText, @NonNull AlphaImageView thirdImageView,
      @NonNull AlphaLinearLayout fourthLinearLayout, @NonNull AlphaImageView fourthImageView) {
    this.rootView = rootView;
    this.tabScanArtPainting = firstLinearLayout;
    this.tabScanBlackboard = firstImageView;
    this.tabScanCertificate = secondLinearLayout;
    this.tabScanDiaryDraft = thirdLinearLayout;
    this.tabScanTalroTorBanner = secondImageView;
    this.tabScanNotes = thirdImageView;
    this.tabScanOther = fourthLinearLayout;
    this.tabScanTeaching = fourthImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the root view given to bind.
    return rootView;
  }


  @NonNull
  public static TabScanFragmentLearnBinding bind(@NonNull View rootView) {
    // The root must be a NestedScrollView or the cast fails. Every lookup is cast to its
    // parameter's type: tab_scan_doc_convert_banner fills tabScanTalroTorBanner and tab_scan_notes
    // fills tabScanNotes, so a view of another class throws ClassCastException at bind time.
    return new TabScanFragmentLearnBinding((NestedScrollView) rootView,
        rootView.findViewById(R.id.bottom_space), rootView.findViewById(R.id.tab_scan_art_painting),
        rootView.findViewById(R.id.tab_scan_blackboard),
        rootView.findViewById(R.id.tab_scan_certificate),
        rootView.findViewById(R.id.tab_scan_diary_draft),
        rootView.findViewById(R.id.tab_scan_doc_convert_banner),
        rootView.findViewById(R.id.tab_scan_doc_convert_title),
        rootView.findViewById(R.id.tab_scan_notes), rootView.findViewById(R.id.tab_scan_other),
        rootView.findViewById(R.id.tab_scan_teaching));
  }
}
