/*
 * Declares the binding for the egg_activity layout and its inflate helper. The helper builds the
 * tree with no parent, so the caller must set the returned root as content itself.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

/**
 * Binding for egg_activity. It exposes four text views (tvChannel, tvDevice, tvToken, tvUid) and has no
 * variables.
 */
public abstract class EggActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvChannel;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvToken;

  @NonNull
  public final TextView tvUid;

  public EggActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, TextView tvChannel, TextView tvDevice, TextView tvToken, TextView tvUid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvChannel = tvChannel;
    this.tvDevice = tvDevice;
    this.tvToken = tvToken;
    this.tvUid = tvUid;
  }

  @NonNull
  public static EggActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The default binding component is used, and with a null parent and attachToRoot false, no
    // container supplies layout parameters.
    return ViewDataBinding.<EggActivityBinding>inflateInternal(inflater, R.layout.egg_activity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
