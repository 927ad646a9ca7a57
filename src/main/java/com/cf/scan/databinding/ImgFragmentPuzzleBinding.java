/*
 * Base binding for the puzzle screen. It holds the zooming recycler view, the left and right
 * buttons, the bottom bar and the title bar, plus a bindable ImgPuzzleVM view model.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.AlphaRelativeLayout;
import com.cf.scan.common.ui.widget.AlphaTextView;
import com.cf.scan.common.ui.widget.TitleBar;
import com.cf.scan.modules.garririo.edit.view.zoom.ZoomRecyclerView;
import com.cf.scan.modules.garririo.preview.viewmodel.ImgPuzzleVM;

public abstract class ImgFragmentPuzzleBinding extends ViewDataBinding {
  @NonNull
  public final ZoomRecyclerView zoomRecyclerView;

  @NonNull
  public final AlphaTextView leftButton;

  @NonNull
  public final AlphaTextView rightButton;

  @NonNull
  public final AlphaRelativeLayout bottomBar;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stays null until assigned; this class declares no setter for it.
   */
  @Bindable
  public ImgPuzzleVM mViewModel;

  /**
   * After the base constructor records the root and local field count, the zoom list, both
   * buttons, the bottom bar and the title bar are stored in their fields.
   */
  public ImgFragmentPuzzleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, ZoomRecyclerView zoomRecyclerView, AlphaTextView rightButton,
      AlphaTextView leftButton, TextView pageTitleTxt, AlphaRelativeLayout bottomBar,
      AlphaRelativeLayout topLayout, TextView hintTxt, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.zoomRecyclerView = zoomRecyclerView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.bottomBar = bottomBar;
    this.titleBar = titleBar;
  }
}
