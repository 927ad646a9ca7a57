/*
 * Declares the binding type for the document_activity layout. Its inflate helper builds the view
 * tree with the default binding component and no parent, so the caller attaches or sets the
 * returned root itself.
 */
package com.cf.scan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cmcm.notemaster.R;

public abstract class DocumentActivityBinding extends ViewDataBinding {
  public DocumentActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout documentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DocumentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false means the root's layout parameters are not taken from
    // any container.
    return ViewDataBinding.<DocumentActivityBinding>inflateInternal(inflater, R.layout.document_activity, null, false, DataBindingUtil.getDefaultComponent());
  }
}
