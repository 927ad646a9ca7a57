package com.cf.scan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Only the root FrameLayout is stored, and getRoot returns that same instance.
 */
public final class PhotographActivityBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    public PhotographActivityBinding(@NonNull FrameLayout root, @NonNull FrameLayout cameraContainer) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
