/*
 * Plain view binding for the hot scan tab, with no data binding and no dirty flags. bind looks up
 * the children of an inflated NestedScrollView by id and stores eleven of them as fields, and
 * inflate creates the layout with no parent before binding it. The lookups are positional: the
 * order of the findViewById calls in bind must match the constructor's parameter order.
 */
package com.cf.scan.databinding;

import com.cmcm.notemaster.R;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cf.scan.common.ui.widget.AlphaImageView;
import com.cf.scan.common.ui.widget.AlphaLinearLayout;
import com.cf.scan.common.ui.widget.AlphaRelativeLayout;

public final class TabScanFragmentHotBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AlphaLinearLayout tabScanDesign;

  @NonNull
  public final AlphaImageView tabScanFileScan;

  @NonNull
  public final AlphaRelativeLayout tabScanIdCard;

  @NonNull
  public final AlphaLinearLayout tabScanNotes;

  @NonNull
  public final AlphaLinearLayout tabScanOcr;

  @NonNull
  public final AlphaImageView tabScanPhoto;

  @NonNull
  public final AlphaLinearLayout tabScanStaffInfo;

  @NonNull
  public final AlphaLinearLayout tabScanTableOcr;

  @NonNull
  public final AlphaImageView tabScanTalroTor;

  @NonNull
  public final AlphaLinearLayout tabScanTeaching;

  @NonNull
  public final AlphaImageView tabScanTranslate;

  /**
   * Parameter names and field names do not line up one to one; for example the third linear layout
   * becomes tabScanOcr and the fifth becomes tabScanTableOcr. Changing either side means checking
   * the other.
   */
  public TabScanFragmentHotBinding(@NonNull NestedScrollView rootView,
      @NonNull Space fifthSpace, @NonNull AlphaLinearLayout firstLinearLayout,
      @NonNull AlphaImageView firstImageView, @NonNull AlphaRelativeLayout relativeLayout,
      @NonNull AlphaLinearLayout secondLinearLayout,
      @NonNull AlphaLinearLayout thirdLinearLayout, @NonNull AlphaImageView secondImageView,
      @NonNull AlphaLinearLayout fourthLinearLayout,
      @NonNull TextView tabScanFragmentHotTipsText,
      @NonNull AlphaLinearLayout fifthLinearLayout, @NonNull AlphaImageView thirdImageView,
      @NonNull AlphaLinearLayout sixthLinearLayout, @NonNull AlphaImageView fourthImageView) {
    this.rootView = rootView;
    this.tabScanDesign = firstLinearLayout;
    this.tabScanFileScan = firstImageView;
    this.tabScanIdCard = relativeLayout;
    this.tabScanNotes = secondLinearLayout;
    this.tabScanOcr = thirdLinearLayout;
    this.tabScanPhoto = secondImageView;
    this.tabScanStaffInfo = fourthLinearLayout;
    this.tabScanTableOcr = fifthLinearLayout;
    this.tabScanTalroTor = thirdImageView;
    this.tabScanTeaching = sixthLinearLayout;
    this.tabScanTranslate = fourthImageView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the NestedScrollView that bind passed in.
    return rootView;
  }


  @NonNull
  public static TabScanFragmentHotBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and not attached, so the caller must add the returned
    // root to a container itself.
    return bind(inflater.inflate(R.layout.tab_scan_fragment_hot, null, false));
  }

  @NonNull
  public static TabScanFragmentHotBinding bind(@NonNull View rootView) {
    // Each findViewById result is cast to the type of the parameter it fills; for example
    // tab_scan_doc_convert_title fills the TextView and tab_scan_doc_convert_banner fills
    // tabScanTalroTor. A view of another class therefore throws ClassCastException here, and the
    // layout root must itself be a NestedScrollView.
    return new TabScanFragmentHotBinding((NestedScrollView) rootView,
        rootView.findViewById(R.id.bottom_space), rootView.findViewById(R.id.tab_scan_design),
        rootView.findViewById(R.id.tab_scan_file_scan), rootView.findViewById(R.id.tab_scan_id_card),
        rootView.findViewById(R.id.tab_scan_notes), rootView.findViewById(R.id.tab_scan_ocr),
        rootView.findViewById(R.id.tab_scan_photo), rootView.findViewById(R.id.tab_scan_staff_info),
        rootView.findViewById(R.id.tab_scan_doc_convert_title),
        rootView.findViewById(R.id.tab_scan_table_ocr),
        rootView.findViewById(R.id.tab_scan_doc_convert_banner),
        rootView.findViewById(R.id.tab_scan_teaching), rootView.findViewById(R.id.tab_scan_translate));
  }
}
