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
 * Binding for the camera_scan_fragment layout. Each view field is final and fixed at construction,
 * so mViewModel is the only state that can change.
 */
public abstract class CameraScanFragmentBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundMask;

  @NonNull
  public final View bottomMask;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final GestureInterceptView gestureInterceptor;

  @NonNull
  public final LinearLayout leftPanel;

  @NonNull
  public final LinearLayout rightPanel;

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
  public final AlphaImageView galleryButton;

  @NonNull
  public final AlphaTextView titleText;

  @NonNull
  public final FrameLayout cameraContainer;

  @NonNull
  public final RenderOverlayView overlayView;

  @NonNull
  public final AlphaTextView modeSwitchLeft;

  @NonNull
  public final PreviewSurfaceView previewSurface;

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

  /**
   * Marked Bindable so the data-binding layer can track it. Assign it through setViewModel, which
   * subclasses implement.
   */
  @Bindable
  public CameraScanVM mViewModel;

  /**
   * Subclasses pass arguments in exactly this positional order. logoText and toolContainer are
   * accepted here but no field keeps them. _localFieldCount goes unchanged to ViewDataBinding.
   */
  public CameraScanFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundMask, View bottomMask, LinearLayout bottomBar,
      GestureInterceptView gestureInterceptor, LinearLayout leftPanel, LinearLayout rightPanel,
      ImageView logoImage, ImageView logoText, AlphaImageView flashButton,
      AlphaImageView albumButton, AlphaImageView closeButton, AlphaImageView helpButton,
      View scanFrame, RelativeLayout toolbar, AlphaImageView settingsButton,
      AlphaImageView galleryButton, AlphaTextView titleText, FrameLayout cameraContainer,
      RenderOverlayView overlayView, AlphaTextView modeSwitchLeft, PreviewSurfaceView previewSurface,
      AlphaTextView modeSwitchRight, ScrollableTabView modeTabs, View shutterArea,
      View toolContainer, TopInterceptView topInterceptor, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundMask = backgroundMask;
    this.bottomMask = bottomMask;
    this.bottomBar = bottomBar;
    this.gestureInterceptor = gestureInterceptor;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.logoImage = logoImage;
    this.flashButton = flashButton;
    this.albumButton = albumButton;
    this.closeButton = closeButton;
    this.helpButton = helpButton;
    this.scanFrame = scanFrame;
    this.toolbar = toolbar;
    this.settingsButton = settingsButton;
    this.galleryButton = galleryButton;
    this.titleText = titleText;
    this.cameraContainer = cameraContainer;
    this.overlayView = overlayView;
    this.modeSwitchLeft = modeSwitchLeft;
    this.previewSurface = previewSurface;
    this.modeSwitchRight = modeSwitchRight;
    this.modeTabs = modeTabs;
    this.shutterArea = shutterArea;
    this.topInterceptor = topInterceptor;
    this.hintText = hintText;
  }

  /**
   * Accepts null. This class is abstract, so the body comes from a subclass.
   */
  public abstract void setViewModel(@Nullable CameraScanVM viewModel);

  /**
   * Inflates with no parent and attachToParent false. The root gets no parent layout params, and
   * the caller must add it to a container. It uses the default binding component.
   */
  @NonNull
  public static CameraScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<CameraScanFragmentBinding>inflateInternal(inflater, R.layout.camera_scan_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }
}
