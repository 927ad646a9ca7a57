package com.cf.scan.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cf.scan.common.ui.widget.TitleBar;

/**
 * View binding for the conversion screen: two recycler views and a title bar, with the
 * RelativeLayout passed as rootLayout serving as the root.
 */
public final class TalroTorActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RecyclerView primaryRecyclerView;

  @NonNull
  public final RecyclerView secondaryRecyclerView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * All four views are required non-null; nothing is looked up here, so the caller must resolve
   * them first.
   */
  public TalroTorActivityBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RecyclerView primaryRecyclerView, @NonNull RecyclerView secondaryRecyclerView,
      @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.primaryRecyclerView = primaryRecyclerView;
    this.secondaryRecyclerView = secondaryRecyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }
}
