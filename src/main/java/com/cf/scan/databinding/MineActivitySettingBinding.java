/*
 * Abstract base for the settings screen binding. It exposes the title bar, the clean-cache,
 * check-update and about rows, and the cache size text as public final fields. A subclass supplies
 * the views in constructor order, and inflate creates an unattached instance through the default
 * component.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cf.scan.common.ui.widget.TitleBar;
import com.cmcm.notemaster.R;

public abstract class MineActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LinearLayout checkUpdateLayout;

  @NonNull
  public final LinearLayout cleanCacheLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView cacheSizeText;

  /**
   * The two dividers and the update tips text are accepted but stored in no field.
   */
  public MineActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View cleanCacheDivider, LinearLayout aboutLayout, LinearLayout checkUpdateLayout,
      LinearLayout cleanCacheLayout, View logoutDivider, TitleBar titleBar, TextView cacheSizeText,
      TextView updateTipsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutLayout = aboutLayout;
    this.checkUpdateLayout = checkUpdateLayout;
    this.cleanCacheLayout = cleanCacheLayout;
    this.titleBar = titleBar;
    this.cacheSizeText = cacheSizeText;
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent, so the caller must attach it.
    return ViewDataBinding.<MineActivitySettingBinding>inflateInternal(inflater, R.layout.mine_activity_setting, null, false, DataBindingUtil.getDefaultComponent());
  }
}
