/*
 * Declares the data-binding base for the camera_scan_fragment layout. It holds its preview,
 * overlay, toolbar, mode-switch, guide and gesture-intercept views as fields, and keeps a
 * CameraScanVM that subclasses bind through setViewModel. inflate builds an instance through
 * ViewDataBinding.inflateInternal, which hands the views to the constructor. The constructor
 * passes the binding component, root and local field count to ViewDataBinding, then stores each
 * view.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.AlphaImageView;
import com.cf.scan.common.ui.widget.AlphaTextView;
import com.cf.scan.modules.camerascan.CameraScanVM;
import com.cf.scan.modules.camerascan.widget.GestureInterceptView;
import com.cf.scan.modules.camerascan.widget.PreviewSurfaceView;
import com.cf.scan.modules.camerascan.widget.RenderOverlayView;
import com.cf.scan.modules.camerascan.widget.ScrollableTabView;
import com.cf.scan.modules.camerascan.widget.TopInterceptView;
import com.cmcm.notemaster.R;

/**
 * Is abstract because setViewModel has no body here; a subclass must supply it.
 */
public abstract class CameraScanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View cameraOpenBottomAnimView;

  @NonNull
  public final View cameraOpenTopAnimView;

  @NonNull
  public final LinearLayout cameraScanBottomToolbar;

  @NonNull
  public final GestureInterceptView cameraScanGestureIntercept;

  @NonNull
  public final LinearLayout cameraScanGuideContainer;

  @NonNull
  public final LinearLayout cameraScanHdContainer;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final AlphaImageView flashButton;

  @NonNull
  public final AlphaImageView albumButton;

  @NonNull
  public final AlphaImageView closeButton;

  @NonNull
  public final AlphaImageView helpButton;

  @NonNull
  public final View scanFrame;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final AlphaImageView settingsButton;

  @NonNull
  public final AlphaImageView cameraScanImgThumbnail;

  @NonNull
  public final AlphaTextView titleText;

  @NonNull
  public final FrameLayout cameraScanPreviewRoot;

  @NonNull
  public final RenderOverlayView cameraScanRenderOverlayView;

  @NonNull
  public final AlphaTextView modeSwitchLeft;

  @NonNull
  public final PreviewSurfaceView cameraScanSurfaceViewPreview;

  @NonNull
  public final AlphaTextView modeSwitchRight;

  @NonNull
  public final ScrollableTabView modeTabs;

  @NonNull
  public final View shutterArea;

  @NonNull
  public final TopInterceptView topInterceptor;

  @NonNull
  public final TextView hintText;

  @Bindable
  public CameraScanVM mViewModel;

  /**
   * Receives logoText and toolContainer but stores neither in a field, so those two views are not
   * reachable through this binding.
   */
  public CameraScanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cameraOpenBottomAnimView, View cameraOpenTopAnimView, LinearLayout cameraScanBottomToolbar,
      GestureInterceptView cameraScanGestureIntercept, LinearLayout cameraScanGuideContainer, LinearLayout cameraScanHdContainer,
      ImageView logoImage, ImageView logoText, AlphaImageView flashButton,
      AlphaImageView albumButton, AlphaImageView closeButton, AlphaImageView helpButton,
      View scanFrame, RelativeLayout toolbar, AlphaImageView settingsButton,
      AlphaImageView cameraScanImgThumbnail, AlphaTextView titleText, FrameLayout cameraScanPreviewRoot,
      RenderOverlayView cameraScanRenderOverlayView, AlphaTextView modeSwitchLeft, PreviewSurfaceView cameraScanSurfaceViewPreview,
      AlphaTextView modeSwitchRight, ScrollableTabView modeTabs, View shutterArea,
      View toolContainer, TopInterceptView topInterceptor, TextView hintText) {
    // Must run first: ViewDataBinding records the binding component, the root view and how many
    // observable local fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraOpenBottomAnimView = cameraOpenBottomAnimView;
    this.cameraOpenTopAnimView = cameraOpenTopAnimView;
    this.cameraScanBottomToolbar = cameraScanBottomToolbar;
    this.cameraScanGestureIntercept = cameraScanGestureIntercept;
    this.cameraScanGuideContainer = cameraScanGuideContainer;
    this.cameraScanHdContainer = cameraScanHdContainer;
    this.logoImage = logoImage;
    this.flashButton = flashButton;
    this.albumButton = albumButton;
    this.closeButton = closeButton;
    this.helpButton = helpButton;
    this.scanFrame = scanFrame;
    this.toolbar = toolbar;
    this.settingsButton = settingsButton;
    this.cameraScanImgThumbnail = cameraScanImgThumbnail;
    this.titleText = titleText;
    this.cameraScanPreviewRoot = cameraScanPreviewRoot;
    this.cameraScanRenderOverlayView = cameraScanRenderOverlayView;
    this.modeSwitchLeft = modeSwitchLeft;
    this.cameraScanSurfaceViewPreview = cameraScanSurfaceViewPreview;
    this.modeSwitchRight = modeSwitchRight;
    this.modeTabs = modeTabs;
    this.shutterArea = shutterArea;
    this.topInterceptor = topInterceptor;
    this.hintText = hintText;
  }

  /**
   * Subclasses must store the model in mViewModel and trigger a rebind so the layout expressions
   * use it; passing null is allowed.
   */
  public abstract void setViewModel(@Nullable CameraScanVM viewModel);

  @NonNull
  public static CameraScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the binding component set through
    // DataBindingUtil.setDefaultComponent, or null if none was set.
    return ViewDataBinding.<CameraScanFragmentBinding>inflateInternal(inflater, R.layout.camera_scan_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
