/*
 * Holds typed references to the views of a scrolling layout of tiles. The constructor stores the
 * eight tile views and the NestedScrollView root, and getRoot returns that root. Whoever
 * constructs it must look up each view and pass it in the parameter order shown.
 */
package com.cf.scan.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cf.scan.common.ui.widget.AlphaImageView;
import com.cf.scan.common.ui.widget.AlphaLinearLayout;

public final class TabScanFragmentWorkBinding implements ViewBinding {
    @NonNull
    public final NestedScrollView rootView;
    @NonNull
    public final AlphaLinearLayout tabScanBrainstorming;
    @NonNull
    public final AlphaLinearLayout tabScanContract;
    @NonNull
    public final AlphaLinearLayout tabScanDesign;
    @NonNull
    public final AlphaLinearLayout tabScanOther;
    @NonNull
    public final AlphaImageView tabScanBusinessCard;
    @NonNull
    public final AlphaImageView tabScanBusinessLicense;
    @NonNull
    public final AlphaImageView tabScanTalroTorBanner;
    @NonNull
    public final AlphaImageView tabScanStaffInfo;

    /**
     * Image and layout parameters alternate irregularly. firstImage fills tabScanBusinessCard,
     * secondImage fills tabScanBusinessLicense, thirdImage fills tabScanTalroTorBanner and
     * fourImage fills tabScanStaffInfo. scanHeadSpace and fourthText are accepted but not stored.
     */
    public TabScanFragmentWorkBinding(@NonNull NestedScrollView rootView,
            @NonNull Space scanHeadSpace, @NonNull AlphaLinearLayout firstLayout,
            @NonNull AlphaImageView firstImage, @NonNull AlphaImageView secondImage,
            @NonNull AlphaLinearLayout secondLayout, @NonNull AlphaLinearLayout thirdLayout,
            @NonNull AlphaImageView thirdImage, @NonNull TextView fourthText,
            @NonNull AlphaLinearLayout fourthLayout, @NonNull AlphaImageView fourImage) {
        this.rootView = rootView;
        this.tabScanBrainstorming = firstLayout;
        this.tabScanContract = secondLayout;
        this.tabScanDesign = thirdLayout;
        this.tabScanOther = fourthLayout;
        this.tabScanBusinessCard = firstImage;
        this.tabScanBusinessLicense = secondImage;
        this.tabScanTalroTorBanner = thirdImage;
        this.tabScanStaffInfo = fourImage;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
