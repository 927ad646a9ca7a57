/*
 * Abstract data-binding base for a layout with one PuzzlePreview view, kept as a final field that
 * the subclass supplies after the binding component, root and observed-field count go up to
 * ViewDataBinding.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.modules.garririo.preview.view.PuzzlePreview;

public abstract class ImgPluzzItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PuzzlePreview puzzlePreview;

  public ImgPluzzItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PuzzlePreview puzzlePreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.puzzlePreview = puzzlePreview;
  }
}
