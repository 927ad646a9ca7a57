/*
 * Holds the views of a file list fragment. These include a back button and titles, sort and more
 * icons, a search field, a swipe-refresh layout with the file RecyclerView, a layout named for
 * converting files, and an included file controller binding. inflate creates the whole set from
 * tab_file_fragment under an optional parent. Only the views kept as fields here are reachable
 * through this binding.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cf.scan.modules.tabfile.view.CustomConstraintLayout;
import com.cmcm.notemaster.R;

public abstract class TabFileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton tabFileBackBtn;

  @NonNull
  public final ConstraintLayout tabFileLayoutConvertFile;

  @NonNull
  public final CustomConstraintLayout contentLayout;

  @NonNull
  public final TextView tabFileMainTitle;

  @NonNull
  public final TextView tabFileTitle;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final EditText tabfileEdittextSearch;

  /**
   * This is a binding of an included layout rather than a view, so its own fields give access to
   * the controller's views.
   */
  @NonNull
  public final TabFileLayoutFileControllerBinding fileControllerBinding;

  @NonNull
  public final RecyclerView tabfileRecyclerviewFileList;

  @NonNull
  public final SwipeRefreshLayout tabfileSwipeRefresh;

  public TabFileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton tabFileBackBtn, ImageView fileControllerBackBtn, ConstraintLayout tabFileLayoutConvertFile,
      CustomConstraintLayout contentLayout, TextView tabFileMainTitle, TextView tabFileTitle,
      ImageView sortIcon, ImageView moreIcon, EditText tabfileEdittextSearch, TextView divider,
      TabFileLayoutFileControllerBinding fileControllerBinding, ConstraintLayout footerLayout,
      RecyclerView tabfileRecyclerviewFileList, SwipeRefreshLayout tabfileSwipeRefresh, ConstraintLayout header,
      View inner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabFileBackBtn = tabFileBackBtn;
    this.tabFileLayoutConvertFile = tabFileLayoutConvertFile;
    this.contentLayout = contentLayout;
    this.tabFileMainTitle = tabFileMainTitle;
    this.tabFileTitle = tabFileTitle;
    this.sortIcon = sortIcon;
    this.moreIcon = moreIcon;
    this.tabfileEdittextSearch = tabfileEdittextSearch;
    this.fileControllerBinding = fileControllerBinding;
    // Registering the included binding as contained routes its rebind requests through this outer
    // binding, tying the two layouts' updates together.
    setContainedBinding(this.fileControllerBinding);
    this.tabfileRecyclerviewFileList = tabfileRecyclerviewFileList;
    this.tabfileSwipeRefresh = tabfileSwipeRefresh;
  }

  @NonNull
  public static TabFileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to the given parent. With false the
    // parent, if any, only supplies layout parameters.
    return (TabFileFragmentBinding)ViewDataBinding.<TabFileFragmentBinding>inflateInternal(inflater, R.layout.tab_file_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
