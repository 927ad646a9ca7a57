/*
 * Plain view binding for the certificate entrance screen, built by looking views up by id instead
 * of through data binding. inflate reads student_certificate_entrance_activity with no parent and
 * passes the root to bind. bind finds the app bar, the two buttons, the content scroll view, the
 * toolbar and the toolbar layout and hands them to the constructor, which keeps only the root, the
 * two buttons and the toolbar as fields.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.cmcm.notemaster.R;

public final class StudentCertificateEntranceActivityBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final TextView buttonCertificateNow;

    @NonNull
    public final TextView buttonRules;

    @NonNull
    public final Toolbar toolbar;

    public StudentCertificateEntranceActivityBinding(@NonNull CoordinatorLayout rootView,
                                         @NonNull AppBarLayout appBar, @NonNull TextView buttonCertificateNow,
                                         @NonNull TextView buttonRules, @NonNull StudentCertificateEntranceContentBinding content,
                                         @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarLayout) {
        this.rootView = rootView;
        this.buttonRules = buttonRules;
        this.buttonCertificateNow = buttonCertificateNow;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StudentCertificateEntranceActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent gives the root no layout params from a container.
        return bind(inflater.inflate(R.layout.student_certificate_entrance_activity, null, false));
    }

    @NonNull
    public static StudentCertificateEntranceActivityBinding bind(@NonNull View root) {
        // The layout must have a CoordinatorLayout root and a NestedScrollView with id content, or
        // the casts throw ClassCastException. The content binding is built around that scroll view
        // here but not stored.
        return new StudentCertificateEntranceActivityBinding((CoordinatorLayout) root,
                (AppBarLayout) root.findViewById(R.id.app_bar),
                (TextView) root.findViewById(R.id.button_certificate_now),
                (TextView) root.findViewById(R.id.button_rules),
                new StudentCertificateEntranceContentBinding((NestedScrollView) root.findViewById(R.id.content)),
                (Toolbar) root.findViewById(R.id.toolbar),
                (CollapsingToolbarLayout) root.findViewById(R.id.toolbar_layout));
    }
}
