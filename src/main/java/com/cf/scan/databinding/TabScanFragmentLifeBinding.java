package com.cf.scan.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cf.scan.common.ui.widget.AlphaImageView;
import com.cf.scan.common.ui.widget.AlphaLinearLayout;

/**
 * View binding for the life scan tab; each field holds a view passed in by the caller, and getRoot
 * returns the NestedScrollView.
 */
public final class TabScanFragmentLifeBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final AlphaLinearLayout firstLayout;
    @NonNull
    public final AlphaLinearLayout secondLayout;
    @NonNull
    public final AlphaLinearLayout thirdLayout;
    @NonNull
    public final AlphaLinearLayout fourthLayout;
    @NonNull
    public final AlphaImageView firstImage;
    @NonNull
    public final AlphaImageView secondImage;
    @NonNull
    public final AlphaImageView thirdImage;
    @NonNull
    public final AlphaImageView fourthImage;

    /**
     * Arguments are matched by position, not name, and their order differs from field order:
     * firstImage comes before firstLayout, and thirdLayout comes after fourthImage.
     */
    public TabScanFragmentLifeBinding(@NonNull NestedScrollView rootView,
            @NonNull Space scanHeadSpace, @NonNull AlphaImageView firstImage,
            @NonNull AlphaLinearLayout firstLayout, @NonNull AlphaImageView secondImage,
            @NonNull TextView secondText, @NonNull AlphaLinearLayout secondLayout,
            @NonNull AlphaImageView thirdImage, @NonNull AlphaImageView fourthImage,
            @NonNull AlphaLinearLayout thirdLayout, @NonNull AlphaLinearLayout fourth) {
        this.rootView = rootView;
        this.firstImage = firstImage;
        this.firstLayout = firstLayout;
        this.secondImage = secondImage;
        this.secondLayout = secondLayout;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.thirdLayout = thirdLayout;
        // The last argument, named fourth, is stored as fourthLayout.
        this.fourthLayout = fourth;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
