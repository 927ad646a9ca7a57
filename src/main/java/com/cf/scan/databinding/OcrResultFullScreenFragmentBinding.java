/*
 * Abstract binding for the ocr_result_full_screen_fragment layout. It exposes no view fields,
 * keeps a bindable OcrViewModel set through an abstract setViewModel, and inflates the layout
 * without a parent using the default binding component.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.modules.ocr.viewmodel.OcrViewModel;
import com.cmcm.notemaster.R;

public abstract class OcrResultFullScreenFragmentBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass's setViewModel. getViewModel returns null until then.
     */
    @Bindable
    public OcrViewModel mViewModel;

    public OcrResultFullScreenFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel(@Nullable OcrViewModel viewModel);

    @Nullable
    public OcrViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OcrResultFullScreenFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is not attached, so the caller must place it in a view hierarchy.
        return (OcrResultFullScreenFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ocr_result_full_screen_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }
}
