package com.cf.scan.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cf.scan.common.ui.widget.AlphaTextView;

/**
 * Holds the guide's root frame, its button and tip text. Every reference is passed in and kept
 * final; none is looked up here.
 */
public final class CameraScanAccountBookGuide1Binding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final AlphaTextView button;
    @NonNull
    public final TextView tipText;
    
    public CameraScanAccountBookGuide1Binding(
        @NonNull FrameLayout rootView,
        @NonNull AlphaTextView button,
        @NonNull TextView tipText
    ) {
        this.rootView = rootView;
        this.button = button;
        this.tipText = tipText;
    }
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
