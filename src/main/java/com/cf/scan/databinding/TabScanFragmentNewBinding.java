package com.cf.scan.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cf.scan.common.ui.widget.AlphaRelativeLayout;

/**
 * View binding for the new scan tab; getRoot returns the LinearLayout root.
 */
public final class TabScanFragmentNewBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RelativeLayout firstRelative;
    @NonNull
    public final RelativeLayout secondRelative;
    @NonNull
    public final LinearLayout firstLinear;
    @NonNull
    public final LinearLayout thirdLinear;
    @NonNull
    public final LinearLayout fourthLinear;
    @NonNull
    public final LinearLayout secondLinear;
    @NonNull
    public final ImageView imageView;

    /**
     * Arguments are positional and several are stored under other names, so reordering two of the
     * same type still compiles but binds the wrong view.
     */
    public TabScanFragmentNewBinding(@NonNull LinearLayout rootView,
                                      @NonNull ImageView titleIcon, @NonNull RelativeLayout first,
                                      @NonNull RelativeLayout titleViewLayout,
                                      @NonNull LinearLayout indicatorLayout,
                                      @NonNull AlphaRelativeLayout titleLayout,
                                      @NonNull LinearLayout headerCenter, @NonNull LinearLayout fourthLinear,
                                      @NonNull LinearLayout titleTextLayout, @NonNull ImageView iv,
                                      @NonNull TextView txtTitle, @NonNull TextView titleText,
                                      @NonNull TextView txtNetworkStat) {
        // Mapping: first goes to firstRelative, titleViewLayout to secondRelative, indicatorLayout
        // to firstLinear, headerCenter to secondLinear, titleTextLayout to thirdLinear, and iv to
        // imageView.
        this.rootView = rootView;
        this.firstRelative = first;
        this.secondRelative = titleViewLayout;
        this.firstLinear = indicatorLayout;
        this.secondLinear = headerCenter;
        this.thirdLinear = titleTextLayout;
        this.fourthLinear = fourthLinear;
        this.imageView = iv;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

}
