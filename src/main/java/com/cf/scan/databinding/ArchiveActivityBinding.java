package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

/**
 * Binding for the archive_activity layout, which hosts the ArchiveFragment. It declares no
 * variables.
 */
public abstract class ArchiveActivityBinding extends ViewDataBinding {
  public ArchiveActivityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ArchiveActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ArchiveActivityBinding>inflateInternal(inflater, R.layout.archive_activity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
