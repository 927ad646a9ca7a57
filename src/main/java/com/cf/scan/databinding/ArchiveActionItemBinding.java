package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

/**
 * Binding for one archive_action_item: an icon and its label. The archive screen sets both.
 */
public abstract class ArchiveActionItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView archiveActionName;

  @NonNull
  public final ImageView icon;

  public ArchiveActionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView archiveActionName, ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archiveActionName = archiveActionName;
    this.icon = icon;
  }

  @NonNull
  public static ArchiveActionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ArchiveActionItemBinding>inflateInternal(inflater, R.layout.archive_action_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
