/*
 * Wraps a layout whose FrameLayout root holds one zoomable ImageViewTouch. Both inflate factories
 * end in the same bind lookup.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cmcm.notemaster.R;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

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

    @NonNull
    public static FragmentGalleryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGalleryItemBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached and added by hand afterwards. When attachToParent is
        // true, the parent must not be null.
        View root = inflater.inflate(R.layout.fragment_gallery_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGalleryItemBinding bind(@NonNull View rootView) {
        // bind throws NullPointerException naming image_view when the view is absent, so a
        // mismatched layout fails as soon as the binding is created.
        ImageViewTouch imageView = rootView.findViewById(R.id.image_view);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: image_view");
        }
        // The root is cast to FrameLayout, so a root of any other type throws ClassCastException.
        return new FragmentGalleryItemBinding((FrameLayout) rootView, imageView);
    }
}
