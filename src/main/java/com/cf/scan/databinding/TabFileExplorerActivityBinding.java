/*
 * Holds the views of a file explorer screen. These are back and new image buttons with a toolbar,
 * a root-directory label, two RecyclerViews (one for the path, one for the list), and cancel and
 * confirm buttons. Unlike the other bindings here, the root ConstraintLayout is a field of this
 * base class rather than of the implementing subclass.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TabFileExplorerActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton newButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView dirRootTextView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final RecyclerView tabfileExplorerRcviewList;

  @NonNull
  public final RecyclerView tabfileExplorerRcviewPath;

  /**
   * The fields are final and marked NonNull, so the subclass must pass located, non-null views for
   * each one it stores.
   */
  public TabFileExplorerActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, ImageButton newButton,
      ConstraintLayout rootLayout, Toolbar toolbar, AppCompatTextView dirRootTextView,
      FrameLayout bottomControllerLayout, Button cancelButton, Button confirmButton,
      RecyclerView tabfileExplorerRcviewList, RecyclerView tabfileExplorerRcviewPath) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.newButton = newButton;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.dirRootTextView = dirRootTextView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.tabfileExplorerRcviewList = tabfileExplorerRcviewList;
    this.tabfileExplorerRcviewPath = tabfileExplorerRcviewPath;
  }
}
