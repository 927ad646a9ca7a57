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
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CustomConstraintLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView pathTextView;

  @NonNull
  public final ImageView sortIcon;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final EditText searchInput;

  /**
   * Binding of the included file controller layout, kept as a child of this one.
   */
  @NonNull
  public final TabFileLayoutFileControllerBinding fileControllerBinding;

  @NonNull
  public final RecyclerView fileRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Sixteen views are passed in but only eleven are kept. fileControllerBackBtn, divider,
   * footerLayout, header and inner are not reachable through this binding.
   */
  public TabFileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ImageView fileControllerBackBtn, ConstraintLayout rootLayout,
      CustomConstraintLayout contentLayout, TextView titleView, TextView pathTextView,
      ImageView sortIcon, ImageView moreIcon, EditText searchInput, TextView divider,
      TabFileLayoutFileControllerBinding fileControllerBinding, ConstraintLayout footerLayout,
      RecyclerView fileRecyclerView, SwipeRefreshLayout swipeRefreshLayout, ConstraintLayout header,
      View inner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rootLayout = rootLayout;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.pathTextView = pathTextView;
    this.sortIcon = sortIcon;
    this.moreIcon = moreIcon;
    this.searchInput = searchInput;
    this.fileControllerBinding = fileControllerBinding;
    // Makes the included controller binding a child, so its rebind requests go through this
    // binding.
    setContainedBinding(this.fileControllerBinding);
    this.fileRecyclerView = fileRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static TabFileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, the caller must add the root to
    // the container.
    return (TabFileFragmentBinding)ViewDataBinding.<TabFileFragmentBinding>inflateInternal(inflater, R.layout.tab_file_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
