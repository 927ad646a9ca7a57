/*
 * Abstract data-binding base for the PDF extract screen: it stores the back button, page grid,
 * extract button and select-all button passed in by its implementation, and declares the bindable
 * viewModel that the implementation reads.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cf.scan.common.ui.widget.AlphaImageView;
import com.cf.scan.common.ui.widget.AlphaTextView;
import com.cf.scan.modules.pdf.extract.viewmodel.PdfExtractVM;

public abstract class PdfExtractActivityBinding extends ViewDataBinding {
    @NonNull
    public final AlphaImageView backButton;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView extractButton;
    @NonNull
    public final AlphaTextView selectAllButton;
    @Bindable
    public PdfExtractVM viewModel;

    /**
     * The implementation passes the views in this parameter order; the local field count sizes the
     * observable registration slots held by ViewDataBinding.
     */
    public PdfExtractActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AlphaImageView backButton
            , RecyclerView recyclerView
            , TextView extractButton
            , AlphaTextView selectAllButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.extractButton = extractButton;
        this.selectAllButton = selectAllButton;
    }
}
