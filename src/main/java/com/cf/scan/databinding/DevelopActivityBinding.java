/*
 * Holds typed references to the views of the develop_activity layout and inflates that layout
 * through the data binding library. The static inflate passes no parent and does not attach, so
 * the caller must add the returned root to a window or container itself. The concrete subclass
 * fills these fields from the view slots it finds during inflation.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

public abstract class DevelopActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button copyDbButton;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final RadioGroup environmentGroup;

  @NonNull
  public final TextView tvToken;

  @NonNull
  public final TextView tvUid;

  public DevelopActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button copyDbButton, Button resetButton, LinearLayout linearLayout, RadioButton developButton,
      RadioButton productionButton, RadioGroup environmentGroup, TextView tvToken, TextView tvUid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyDbButton = copyDbButton;
    this.resetButton = resetButton;
    this.environmentGroup = environmentGroup;
    this.tvToken = tvToken;
    this.tvUid = tvUid;
  }

  /**
   * Returns a subclass instance created by the default binding component for
   * R.layout.develop_activity, not attached to any parent.
   */
  @NonNull
  public static DevelopActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.develop_activity, null, false,
        DataBindingUtil.getDefaultComponent());
  }
}
