/*
 * Holds typed references to eight views of the profile_activity layout: the avatar image, the
 * phone and wechat rows, the title bar, the logout text and three value TextViews. The constructor
 * takes thirteen views but stores only those eight; baseInfo, aboutLayout, nickNameLayout,
 * nickNameDivider and bindAccountText are accepted and not kept. The static inflate builds the
 * layout unattached through inflateInternal with the default binding component.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.AlphaTextView;
import com.cf.scan.common.ui.widget.TitleBar;
import com.cmcm.notemaster.R;

public abstract class ProfileActivityBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final LinearLayout phoneNumLayout;

    @NonNull
    public final LinearLayout wechatLayout;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final AlphaTextView logoutText;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvPhoneNum;

    @NonNull
    public final TextView tvWechatStatus;

    /**
     * Parameters are matched by position to the subclass's slot casts 2, 3, 12, 4, 8, 10, 6, 1, 7,
     * 13, 5, 9 and 11. Several parameters share TextView or LinearLayout, so a reorder compiles
     * yet binds the wrong views.
     */
    public ProfileActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     ImageView ivAvatar, TextView baseInfo, View aboutLayout,
                                     LinearLayout nickNameLayout, LinearLayout phoneNumLayout,
                                     LinearLayout wechatLayout, View nickNameDivider,
                                     TitleBar titleBar, TextView bindAccountText,
                                     AlphaTextView logoutText, TextView tvNickName,
                                     TextView tvPhoneNum, TextView tvWechatStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAvatar = ivAvatar;
        this.phoneNumLayout = phoneNumLayout;
        this.wechatLayout = wechatLayout;
        this.titleBar = titleBar;
        this.logoutText = logoutText;
        this.tvNickName = tvNickName;
        this.tvPhoneNum = tvPhoneNum;
        this.tvWechatStatus = tvWechatStatus;
    }

    @NonNull
    public static ProfileActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<ProfileActivityBinding>inflateInternal(inflater, R.layout.profile_activity, null, false, DataBindingUtil.getDefaultComponent());
    }
}
