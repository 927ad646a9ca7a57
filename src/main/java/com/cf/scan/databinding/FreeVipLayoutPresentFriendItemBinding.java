/*
 * Declares the abstract data binding for a layout holding one friend ImageView. It inflates that
 * layout through the data binding library with the default component.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

public abstract class FreeVipLayoutPresentFriendItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView friendImage;

    public FreeVipLayoutPresentFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView friendImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.friendImage = friendImage;
    }

    @NonNull
    public static FreeVipLayoutPresentFriendItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates free_vip_layout_present_friend_item and attaches it to root
        // only when attachToRoot is true. root may be null when not attaching.
        return ViewDataBinding.<FreeVipLayoutPresentFriendItemBinding>inflateInternal(inflater, R.layout.free_vip_layout_present_friend_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
