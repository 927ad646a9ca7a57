/*
 * Declares the title and recycler of the select_single_view layout and the ColorStyleState that
 * drives them; a subclass implements setViewModel and does the binding.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

import app.ui.select.ColorStyleState;

public abstract class SelectSingleViewBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView picQualityRecycler;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * getViewModel returns this field, so it reflects the state only where the implementation of
     * setViewModel writes it.
     */
    @Bindable
    public ColorStyleState mViewModel;

    public SelectSingleViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView picQualityRecycler,
            android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picQualityRecycler = picQualityRecycler;
        this.titleText = titleText;
    }
    public abstract void setViewModel(@Nullable ColorStyleState ViewModel);

    @Nullable
    public ColorStyleState getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static SelectSingleViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Always inflates with no parent and unattached, so the caller must add the returned root
        // view itself.
        return (SelectSingleViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.select_single_view, null,
            false, DataBindingUtil.getDefaultComponent());
    }
}
