/*
 * Abstract data-binding base for an item layout with a single PdfPageView. It stores that view as
 * a final field and declares the bindable mItemModel, which the subclass's setter fills and its
 * binding pass reads to load the page image.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.modules.pdf.edit.view.PdfPageView;

import app.pdf.edit.viewmodel.PdfEditItemViewModel;

public abstract class ImgPluzzleItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final PdfPageView pdfPageView;

  @Bindable
  public PdfEditItemViewModel mItemModel;

  public ImgPluzzleItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PdfPageView pdfPageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfPageView = pdfPageView;
  }
}
