/*
 * Abstract binding base for the PDF convert screen. It stores the close button and progress text
 * handed over by the subclass and holds a bindable PdfConvertVM. Unlike the OCR bases, it declares
 * no setViewModel or inflate of its own.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.modules.pdf.convert.viewmodel.PdfConvertVM;

public abstract class PdfConvertActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView progressText;

    /**
     * Written by the subclass's setViewModel, which also marks the bindings dirty. A direct write
     * schedules no rebind.
     */
    @Bindable
    public PdfConvertVM mViewModel;

    public PdfConvertActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, TextView progressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.progressText = progressText;
    }

}
