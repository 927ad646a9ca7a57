package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.modules.garririo.edit.view.PathView;
import com.cf.scan.modules.garririo.edit.view.QuadrangleCutView;
import com.cf.scan.modules.garririo.edit.view.RotationImageView;
import com.cmcm.notemaster.R;

/**
 * Base binding for the shared edit layout: the picture, the crop view, the magnifier, the Excel
 * scan box and the four shades around the crop.
 */
public abstract class ImgEditCommLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar awesomeTipsLoading;

  @NonNull
  public final RelativeLayout boxLayout;

  @NonNull
  public final View cutShadeBottom;

  @NonNull
  public final View cutShadeLeft;

  @NonNull
  public final View cutShadeRight;

  @NonNull
  public final View cutShadeTop;

  @NonNull
  public final TextView excelTip;

  @NonNull
  public final QuadrangleCutView imgCanvasView;

  @NonNull
  public final RotationImageView imgIvRotation;

  @NonNull
  public final PathView imgPathView;

  @NonNull
  public final ImageView scanLine;

  @NonNull
  public final ImageView boxImage;

  @NonNull
  public final ImageView boxLeftTop;

  @NonNull
  public final ImageView boxRightTop;

  @NonNull
  public final ImageView boxLeftBottom;

  @NonNull
  public final ImageView boxRightBottom;

  public ImgEditCommLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar awesomeTipsLoading, RelativeLayout boxLayout, View cutShadeBottom,
      View cutShadeLeft, View cutShadeRight, View cutShadeTop, TextView excelTip,
      QuadrangleCutView imgCanvasView, RotationImageView imgIvRotation, PathView imgPathView,
      ImageView scanLine, ImageView boxImage, ImageView boxLeftTop, ImageView boxRightTop,
      ImageView boxLeftBottom, ImageView boxRightBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awesomeTipsLoading = awesomeTipsLoading;
    this.boxLayout = boxLayout;
    this.cutShadeBottom = cutShadeBottom;
    this.cutShadeLeft = cutShadeLeft;
    this.cutShadeRight = cutShadeRight;
    this.cutShadeTop = cutShadeTop;
    this.excelTip = excelTip;
    this.imgCanvasView = imgCanvasView;
    this.imgIvRotation = imgIvRotation;
    this.imgPathView = imgPathView;
    this.scanLine = scanLine;
    this.boxImage = boxImage;
    this.boxLeftTop = boxLeftTop;
    this.boxRightTop = boxRightTop;
    this.boxLeftBottom = boxLeftBottom;
    this.boxRightBottom = boxRightBottom;
  }

  @NonNull
  public static ImgEditCommLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ImgEditCommLayoutBinding>inflateInternal(inflater, R.layout.img_edit_comm_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
