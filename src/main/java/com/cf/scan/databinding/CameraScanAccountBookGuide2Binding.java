package com.cf.scan.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds only the root RelativeLayout, which getRoot returns.
 */
public final class CameraScanAccountBookGuide2Binding implements ViewBinding {

    @NonNull
    public final RelativeLayout rootView;
    
    public CameraScanAccountBookGuide2Binding(
        @NonNull RelativeLayout rootView
    ) {
        this.rootView = rootView;
    }
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
