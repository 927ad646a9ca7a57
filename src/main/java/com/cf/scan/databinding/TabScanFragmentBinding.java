package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.cmcm.notemaster.R;

/**
 * Plain view binding of the old scan tab: four tab texts above the page ViewPager.
 */
public final class TabScanFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tabScanTablayoutHot;

  @NonNull
  public final TextView tabScanTablayoutLearn;

  @NonNull
  public final TextView tabScanTablayoutLife;

  @NonNull
  public final TextView tabScanTablayoutWork;

  @NonNull
  public final ViewPager tabScanViewpager;

  public TabScanFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tabScanTablayoutHot, @NonNull TextView tabScanTablayoutLearn,
      @NonNull TextView tabScanTablayoutLife, @NonNull TextView tabScanTablayoutWork,
      @NonNull ViewPager tabScanViewpager) {
    this.rootView = rootView;
    this.tabScanTablayoutHot = tabScanTablayoutHot;
    this.tabScanTablayoutLearn = tabScanTablayoutLearn;
    this.tabScanTablayoutLife = tabScanTablayoutLife;
    this.tabScanTablayoutWork = tabScanTablayoutWork;
    this.tabScanViewpager = tabScanViewpager;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.tab_scan_fragment, null, false));
  }

  @NonNull
  public static TabScanFragmentBinding bind(@NonNull View rootView) {
    return new TabScanFragmentBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.tab_scan_tablayout_hot),
        rootView.findViewById(R.id.tab_scan_tablayout_learn),
        rootView.findViewById(R.id.tab_scan_tablayout_life),
        rootView.findViewById(R.id.tab_scan_tablayout_work),
        rootView.findViewById(R.id.tab_scan_viewpager));
  }
}
