/*
 * Abstract data-binding base for a PDF edit page item layout, holding the PdfPageView from the
 * layout and the bindable pageItem view model that its implementation renders into that view.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.pdf.edit.viewmodel.PdfEditItemViewModel;
import com.cf.scan.modules.pdf.edit.view.PdfPageView;

public abstract class PdfEditItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final PdfPageView pageView;
    @Bindable
    public PdfEditItemViewModel pageItem;

    public PdfEditItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PdfPageView pageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageView = pageView;
    }
}
