/*
 * Abstract data-binding base for the slide navigation bar, whose only exposed view is a
 * RecyclerView. inflate goes through ViewDataBinding.inflateInternal with the default binding
 * component, which creates the binding registered for slide_navigation_bar. The cast assumes that
 * layout maps to this type.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.notemaster.R;

public abstract class SlideNavigationBarBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView slideRecycleView;


    public SlideNavigationBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.slideRecycleView = recyclerView;
    }

    @NonNull
    public static SlideNavigationBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (SlideNavigationBarBinding) ViewDataBinding.inflateInternal(inflater, R.layout.slide_navigation_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
