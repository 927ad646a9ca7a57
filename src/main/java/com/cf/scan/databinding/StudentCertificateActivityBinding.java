/*
 * Abstract data-binding base for the student certificate screen, holding the toolbar, two text
 * buttons and the binding of the included content layout. The constructor keeps four of the six
 * views it receives. It registers content as a contained binding, so the content's invalidation,
 * pending state and bind pass are driven from this parent. inflate builds it from
 * student_certificate_activity with no parent.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

public abstract class StudentCertificateActivityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    @NonNull
    public final TextView buttonCertificateNow;

    @NonNull
    public final TextView buttonRules;

    @NonNull
    public final StudentCertificateContentBinding content;


    public StudentCertificateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , @NonNull com.google.android.material.appbar.AppBarLayout appBar
        , @NonNull TextView buttonCertificateNow
        , @NonNull TextView buttonRules
        , @NonNull com.cf.scan.databinding.StudentCertificateContentBinding content
        , @NonNull androidx.appcompat.widget.Toolbar toolbar
        , @NonNull com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCertificateNow = buttonCertificateNow;
        this.buttonRules = buttonRules;
        this.content = content;
        // setContainedBinding makes this binding the content's containing binding, so the
        // content's rebind requests go through this parent.
        setContainedBinding(this.content);
        this.toolbar = toolbar;
    }

    @NonNull
    public static StudentCertificateActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return (StudentCertificateActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.student_certificate_activity, null, false, DataBindingUtil.getDefaultComponent());
    }
}
