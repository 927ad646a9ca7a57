/*
 * Exposes one text view of the welcome screen and inflates welcome_activity into a new binding.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

/**
 * Binding for welcome_activity: the "experience now" text that reopens the privacy dialog.
 */
public abstract class WelcomeActivityBinding extends ViewDataBinding {
    @NonNull
    public final TextView experienceTextView;

    public WelcomeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView experienceTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.experienceTextView = experienceTextView;
    }

    /**
     * Inflates without a parent and without attaching, so the caller hands getRoot() to the
     * activity. It uses the default DataBindingComponent and casts the generic result to this
     * type.
     */
    @NonNull
    public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return (WelcomeActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.welcome_activity, null, false, DataBindingUtil.getDefaultComponent());
    }
}
