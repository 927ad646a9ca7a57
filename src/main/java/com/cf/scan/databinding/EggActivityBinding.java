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
 * Binding for egg_activity. It exposes four text views (channel, device, token, uid) and has no
 * variables.
 */
public abstract class EggActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView channel;

  @NonNull
  public final TextView device;

  @NonNull
  public final TextView token;

  @NonNull
  public final TextView uid;

  /**
   * The LinearLayout argument gets no field. The four text views are stored in the order given.
   */
  public EggActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, TextView channel, TextView device, TextView token, TextView uid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channel = channel;
    this.device = device;
    this.token = token;
    this.uid = uid;
  }

  @NonNull
  public static EggActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller adds the returned root itself.
    return ViewDataBinding.<EggActivityBinding>inflateInternal(inflater, R.layout.egg_activity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
