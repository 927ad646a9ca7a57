/*
 * Abstract data-binding base for the splash screen. inflate creates the binding for
 * splash_activity with no parent and the default component. The logo ImageView is taken by the
 * constructor but not stored, so only the root is reachable.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

public abstract class SplashActivityBinding extends ViewDataBinding {
    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return (SplashActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.splash_activity, null, false, DataBindingUtil.getDefaultComponent());
    }

    public SplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView splashLogo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
