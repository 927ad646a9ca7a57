/*
 * Minimal view binding that wraps a NestedScrollView it is given; it does no lookup or inflation
 * of its own, and getRoot returns the wrapped view.
 */
package com.cf.scan.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class StudentCertificateEntranceContentBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView rootView;

    public StudentCertificateEntranceContentBinding(@NonNull NestedScrollView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
