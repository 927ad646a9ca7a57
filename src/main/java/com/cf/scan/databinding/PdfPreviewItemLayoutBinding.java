/*
 * Abstract data-binding base for a PDF preview item layout; it keeps the label TextView from the
 * layout and declares the bindable mObservableFlag, an ObservableBoolean handed to the layout's
 * implementation for binding.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class PdfPreviewItemLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    @Bindable
    public ObservableBoolean mObservableFlag;

    public PdfPreviewItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView imageView
            , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.label = label;
    }
}
