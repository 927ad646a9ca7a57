/*
 * Declares the abstract data binding for an item layout with an icon image, title text and
 * subtitle text, and offers one inflate factory for it.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

public abstract class FreeVipLayoutRightItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    public FreeVipLayoutRightItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView iconImage, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @NonNull
    public static FreeVipLayoutRightItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates free_vip_layout_right_item with no parent and without attaching, using the
        // default binding component. The caller must add getRoot() to a container itself.
        return ViewDataBinding.<FreeVipLayoutRightItemBinding>inflateInternal(inflater, R.layout.free_vip_layout_right_item, null, false, DataBindingUtil.getDefaultComponent());
    }
}
