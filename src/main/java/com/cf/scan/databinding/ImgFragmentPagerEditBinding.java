/*
 * Base binding for the edit pager page. Its root RelativeLayout includes the shared image-edit
 * layout as a nested binding, and the static inflate creates it with no parent.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

public abstract class ImgFragmentPagerEditBinding extends ViewDataBinding {
  @NonNull
  public final ImgEditCommLayoutBinding imgEditComm;

  @NonNull
  public final RelativeLayout rootLayout;

  public ImgFragmentPagerEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImgEditCommLayoutBinding imgEditComm, RelativeLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEditComm = imgEditComm;
    // Marks imgEditComm as contained by this binding; the concrete class relies on this when it
    // drives the nested binding's invalidation and execution.
    setContainedBinding(this.imgEditComm);
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ImgFragmentPagerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ImgFragmentPagerEditBinding>inflateInternal(inflater, R.layout.img_fragment_pager_edit, null, false, DataBindingUtil.getDefaultComponent());
  }
}
