package com.cf.scan.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * View binding over a CoordinatorLayout root. It keeps the root, the two buttons and the toolbar.
 */
public final class StudentCertificateEntranceActivityBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final TextView buttonCertificateNow;

    @NonNull
    public final TextView buttonRules;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only four of the seven arguments become fields. The rest are accepted to match the layout.
     */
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
        // Returns the CoordinatorLayout passed in.
        return rootView;
    }

}
