/*
 * Abstract data-binding base for one PDF extract grid item, holding the layout's CheckBox and the
 * bindable PdfExtractItemViewModel that its implementation binds the box's checked state and
 * thumbnail to.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pdf.extract.adapter.PdfExtractItemViewModel;

public abstract class PdfExtractItemBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @Bindable
    public PdfExtractItemViewModel item;

    public PdfExtractItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox checkBox
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
    }
}
