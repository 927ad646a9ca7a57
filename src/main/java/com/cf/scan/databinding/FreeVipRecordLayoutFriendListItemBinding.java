/*
 * Declares the abstract data binding for a friend list row, exposing the avatar image and name
 * text. It also holds a bindable FriendInfo that subclasses render through setFriend, and it
 * inflates the row through the data binding library.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

import app.scan.ui.freevip.record.friend.FriendInfo;

public abstract class FreeVipRecordLayoutFriendListItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatarImage;

    @Bindable
    public FriendInfo friend;

    @NonNull
    public final TextView nameText;

    /**
     * The duration text view is accepted but not stored as a field.
     */
    public FreeVipRecordLayoutFriendListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView avatarImage, TextView freeVipRcdDuration, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.nameText = nameText;
    }

    public abstract void setFriend(@Nullable FriendInfo friend);

    @NonNull
    public static FreeVipRecordLayoutFriendListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Attaches the inflated free_vip_record_layout_friend_list_item to root only when
        // attachToRoot is true, using the default component.
        return ViewDataBinding.<FreeVipRecordLayoutFriendListItemBinding>inflateInternal(inflater, R.layout.free_vip_record_layout_friend_list_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
