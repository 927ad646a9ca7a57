/*
 * Base binding for the mine tab screen. It keeps typed references to nine of its views: the
 * useLead, feedBack, contactHelper and setting containers, the login area, the nickname, avatar
 * and banner images, and the title. It inflates the tab_mine_fragment layout with no parent.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.AlphaConstraintLayout;
import com.cf.scan.common.ui.widget.AlphaFrameLayout;
import com.cmcm.notemaster.R;

public abstract class TabMineFragmentBinding extends ViewDataBinding {
  @NonNull
  public final AlphaConstraintLayout contactHelperContainer;

  @NonNull
  public final AlphaConstraintLayout feedBackContainer;

  @NonNull
  public final AlphaFrameLayout mineLoginFr;

  @NonNull
  public final TextView mineNick;

  @NonNull
  public final AlphaConstraintLayout settingContainer;

  @NonNull
  public final ImageView tabMineBanner;

  @NonNull
  public final ImageView tabMineImgAvatar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final AlphaConstraintLayout useLeadContainer;

  /**
   * Arguments are positional, and the subclass passes them in exactly this order from its slot
   * array. Only the views exposed as fields are stored.
   */
  public TabMineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AlphaConstraintLayout contactHelperContainer, AlphaConstraintLayout feedBackContainer,
      ImageView imgContactHelper, ImageView imgFeedBack, ImageView imgSetting, ImageView imgUseLead,
      AlphaFrameLayout mineBannerContainer, LinearLayout mineHeader, AlphaFrameLayout mineLoginFr,
      TextView mineNick, AlphaConstraintLayout settingContainer, ImageView tabMineBanner,
      ImageView tabMineImgAvatar, RelativeLayout mineToolbar, TextView titleText, TextView tvUpdateTips,
      AlphaConstraintLayout useLeadContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contactHelperContainer = contactHelperContainer;
    this.feedBackContainer = feedBackContainer;
    this.mineLoginFr = mineLoginFr;
    this.mineNick = mineNick;
    this.settingContainer = settingContainer;
    this.tabMineBanner = tabMineBanner;
    this.tabMineImgAvatar = tabMineImgAvatar;
    this.titleText = titleText;
    this.useLeadContainer = useLeadContainer;
  }

  /**
   * Because the layout is inflated with no parent, the root's XML layout params are not applied
   * here, and the caller must attach the returned root itself.
   */
  @NonNull
  public static TabMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return (TabMineFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.tab_mine_fragment, null,
        false, DataBindingUtil.getDefaultComponent());
  }
}
