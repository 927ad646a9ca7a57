/*
 * Base binding for the filter list layout, exposing only its RecyclerView; the static inflate
 * creates the concrete binding from that layout resource, optionally placing it in a parent.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.notemaster.R;

public abstract class ImgEditFilterListViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView imgRecyclerview;

  public ImgEditFilterListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView imgRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRecyclerview = imgRecyclerview;
  }

  @NonNull
  public static ImgEditFilterListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default binding component from DataBindingUtil is passed, so inflation uses whatever
    // component the application registered.
    return ViewDataBinding.<ImgEditFilterListViewBinding>inflateInternal(inflater, R.layout.img_edit_filter_list_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
