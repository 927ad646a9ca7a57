package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.TitleBar;
import com.cmcm.notemaster.R;

/**
 * Holds the about screen's views that AboutActivity reaches. The logo is the egg view.
 */
public abstract class MineActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView eggView;

  @NonNull
  public final LinearLayout destroyAccountView;

  @NonNull
  public final LinearLayout permissionGuideView;

  @NonNull
  public final LinearLayout privacyView;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout userAgreementView;

  @NonNull
  public final TextView tvAppVersion;

  public MineActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View appVersionDivider, ImageView ivAboutLogo, TextView ivAppName, LinearLayout llAppVersion,
      LinearLayout llDestroyAccount, LinearLayout llPermissionGuide,
      LinearLayout llPrivacyAgreement, LinearLayout llUserAgreement,
      View privacyAgreementDivider, TitleBar settingTitleBar, TextView tvAppVersion,
      View userAgreementDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eggView = ivAboutLogo;
    this.destroyAccountView = llDestroyAccount;
    this.permissionGuideView = llPermissionGuide;
    this.privacyView = llPrivacyAgreement;
    this.titleBar = settingTitleBar;
    this.userAgreementView = llUserAgreement;
    this.tvAppVersion = tvAppVersion;
  }

  @NonNull
  public static MineActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MineActivityAboutBinding>inflateInternal(inflater, R.layout.mine_activity_about, null, false, DataBindingUtil.getDefaultComponent());
  }
}
