/*
 * Fills the friend list row binding and renders a FriendInfo. setFriend stores it, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then writes the friend's name into the name text and
 * sets the avatar image. Bit 0x2 marks a full invalidation, and either bit causes the same update
 * of both views.
 */
package com.cf.scan.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cmcm.notemaster.R;

import app.scan.ui.freevip.record.avatar.FriendAvatar;
import app.scan.ui.freevip.record.friend.FriendInfo;

public class FreeVipRecordLayoutFriendListItemBindingImpl extends FreeVipRecordLayoutFriendListItemBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the duration text is found by id, into slot 3. The avatar image and name text fill
        // slots 1 and 2 from layout tags, which the constructor then clears.
        sViewsWithIds.put(R.id.free_vip_rcd_duration, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public FreeVipRecordLayoutFriendListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FreeVipRecordLayoutFriendListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the base constructor: avatar image, duration text, name text.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 14 is the friend. Other ids return false, and a value of another type throws
        // ClassCastException.
        if (14 == variableId) {
            setFriend((FriendInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFriend(@Nullable FriendInfo Friend) {
        this.friend = Friend;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a setFriend call during binding
            // schedules another pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // friend
        FriendInfo friend = this.friend;
        // friend.avatar
        FriendAvatar friendAvatar = null;
        // friend.name
        String friendName = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null friend leaves the name null, which is still written below, and skips the
                // avatar check.
                if (friend != null) {
                    // read friend.avatar
                    friendAvatar = friend.avatar;
                    // read friend.name
                    friendName = friend.name;
                    // a bound friend must carry an avatar
                    if (friendAvatar == null) {
                        // The exception is thrown before any view is written, while the flags are
                        // already cleared, so the row keeps its previous contents.
                        throw new NullPointerException();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The image is set from the default avatar drawable on every dirty pass, whatever the
            // friend holds. The friend's avatar is read only for the null check above.
            this.avatarImage.setImageDrawable(ViewDataBinding.getDrawableFromResource(this.avatarImage, R.drawable.mine_user_avatar_default));
            TextViewBindingAdapter.setText(this.nameText, friendName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): friend
        flag 1 (0x2L): null
    flag mapping end*/
}
