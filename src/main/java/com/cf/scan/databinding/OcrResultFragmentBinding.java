/*
 * Abstract data binding for the ocr_result_fragment layout. It keeps final references to the edit
 * container, the view pager and the pager's container, plus a bindable OcrViewModel that a
 * subclass assigns through setViewModel. The static inflate builds the layout through
 * ViewDataBinding.inflateInternal with the default binding component and casts the result to this
 * type.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.cf.scan.modules.ocr.viewmodel.OcrViewModel;
import com.cmcm.notemaster.R;

public abstract class OcrResultFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout editContainer;

    @NonNull
    public final ViewPager viewPager;

    @NonNull
    public final RelativeLayout viewPagerContainer;

    /**
     * Written by the subclass's setViewModel, which also marks bindings dirty. Assigning the field
     * directly schedules no rebind.
     */
    @Bindable
    public OcrViewModel mViewModel;

    /**
     * The subclass passes views it has already looked up in the inflated layout. The local field
     * count tells the base class how many observable slots it may register.
     */
    public OcrResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout editContainer, LinearLayout headerContainer, ViewPager viewPager, RelativeLayout viewPagerContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editContainer = editContainer;
        this.viewPager = viewPager;
        this.viewPagerContainer = viewPagerContainer;
    }

    public abstract void setViewModel(@Nullable OcrViewModel viewModel);

    @Nullable
    public OcrViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static OcrResultFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attach set to false, so the caller must add the root
        // view to a hierarchy itself.
        return (OcrResultFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ocr_result_fragment, null, false, DataBindingUtil.getDefaultComponent());
    }
}
