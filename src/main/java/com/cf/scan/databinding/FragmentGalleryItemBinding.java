package com.cf.scan.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

/**
 * Binding for a gallery page: a FrameLayout root holding a zoomable ImageViewTouch. Both
 * references are fixed once constructed.
 */
public final class FragmentGalleryItemBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageViewTouch imageView;

    public FragmentGalleryItemBinding(@NonNull FrameLayout rootView, @NonNull ImageViewTouch imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
