/*
 * Abstract data-binding base for the student certificate content: a ViewSwitcher and two included
 * bindings, profile and verify. The constructor registers both included bindings as contained
 * bindings, so this content binding drives their invalidation and bind passes.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StudentCertificateContentBinding extends ViewDataBinding {
    @NonNull
    public final ViewSwitcher viewSwitcher;

    @NonNull
    public final StudentCertificateProfileBinding profile;

    @NonNull
    public final StudentCertificateVerifyBinding verify;


    public StudentCertificateContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull android.widget.ViewSwitcher viewSwitcher
        , @NonNull com.cf.scan.databinding.StudentCertificateProfileBinding profile
        , @NonNull com.cf.scan.databinding.StudentCertificateVerifyBinding verify
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewSwitcher = viewSwitcher;
        this.profile = profile;
        setContainedBinding(this.profile);
        this.verify = verify;
        setContainedBinding(this.verify);
    }

}
